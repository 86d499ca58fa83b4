/*
 * Suspend block bound to one BaseResult. FailureHandler runs it on Dispatchers.IO when a Success
 * arrives, and it completes with Unit.
 */
package app.profile.flow;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SuccessDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success, because invokeSuspend casts it and throws ClassCastException
     * otherwise.
     */
    public final BaseResult result;
    public SuccessDataLambda(BaseResult entity, Continuation continuation) {
        super(2, continuation);
        this.result = entity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SuccessDataLambda) create((CoroutineScope) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value. Otherwise it reads the Success data.
        ResultKt.throwOnFailure(obj);
        ((BaseResult.Success) result).getData();

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same result, and the scope argument is not kept.
        return new SuccessDataLambda  (result, (Continuation) continuation);
    }
}
