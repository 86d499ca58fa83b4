/*
 * Suspend block bound to one BaseResult. ResultFailureCollector runs it on Dispatchers.IO when a
 * Success arrives, and it completes with Unit.
 */
package app.profile.flow;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResultDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success, because invokeSuspend casts it and throws ClassCastException
     * otherwise.
     */
    public final BaseResult result;
    public ResultDataLambda(BaseResult entity, Continuation continuation) {
        super(2, continuation);
        this.result = entity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ResultDataLambda) create((CoroutineScope) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block resumed with a failure. Otherwise it reads the Success data.
        ResultKt.throwOnFailure(obj);
        ((BaseResult.Success) result).getData();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same result, and the scope argument is not stored.
        return new ResultDataLambda(result, (Continuation) continuation);
    }
}
