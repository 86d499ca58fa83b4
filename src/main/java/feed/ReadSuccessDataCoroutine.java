/*
 * Coroutine body that BaseResultCollector runs on the IO dispatcher for a Success result. It
 * rethrows a failure it was resumed with, reads the result's data as a Boolean, and completes with
 * Unit.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ReadSuccessDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;

    public ReadSuccessDataCoroutine(BaseResult baseResult, Continuation continuation) {
        super(2, continuation);
        this.result = baseResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The new instance keeps the same result and is bound to the given continuation; the scope
        // argument is ignored.
        return new ReadSuccessDataCoroutine(this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body at once with Unit.
        return ((ReadSuccessDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The result must be a BaseResult.Success holding a non-null Boolean; another subtype
        // fails the cast, and null data fails on unboxing.
        boolean data = ((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue();
        return Unit.INSTANCE;
    }
}
