/*
 * Coroutine body bound to one result. When run, it casts the result to Success, reads its data and
 * discards it, then returns Unit. The constructor accepts any result type, so only a Success
 * result gets past the cast.
 */
package app.profile.flow;

import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConsumeSuccessSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;

    public ConsumeSuccessSuspend(BaseResult result, Continuation continuation) {
        super(2, continuation);
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope is not used; the bound result is carried into the new instance unchanged.
        return new ConsumeSuccessSuspend(result, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ConsumeSuccessSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // A result that is not a Success throws ClassCastException here. The data is fetched but
        // neither stored nor returned.
        Object unused = ((BaseResult.Success) result).getData();
        return Unit.INSTANCE;
    }
}
