/*
 * Suspend body that BooleanResultCollector runs on the IO dispatcher for a Success result. It
 * casts the Success data to Boolean, unboxes it and completes with Unit. A non-Boolean payload
 * throws ClassCastException, and null data throws NullPointerException on unboxing. create copies
 * the captured result into a new instance bound to the given continuation, and invoke builds that
 * instance and starts it.
 */
package dj;

import io.ixteto.core.data.model.BaseResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BooleanResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;

    public BooleanResultHandler(BaseResult baseResult, Continuation continuation) {
        super(2, continuation);
        this.result = baseResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new BooleanResultHandler(this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanResultHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke starts the body with Unit, so this throws only when the coroutine is resumed with
        // a failed Result.
        ResultKt.throwOnFailure(previousResult);
        ((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue();
        return Unit.INSTANCE;
    }
}
