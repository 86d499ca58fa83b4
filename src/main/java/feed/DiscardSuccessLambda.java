/*
 * Suspend block that takes a result already known to be a Success, reads its data and completes
 * with Unit. SuccessOnlyCollector runs it on the IO dispatcher through withContext.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class DiscardSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success. invokeSuspend casts it without a check, so any other subtype
     * fails with ClassCastException.
     */
    public final BaseResult baseResult;

    public DiscardSuccessLambda(BaseResult baseResult, Continuation continuation) {
        super(2, continuation);
        this.baseResult = baseResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the given continuation that shares the same
        // result. The receiver argument is not kept.
        return new DiscardSuccessLambda(this.baseResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, which withContext supplies. The block then
        // runs synchronously, and whatever it returns is replaced by Unit.
        DiscardSuccessLambda lambda = (DiscardSuccessLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if this resumption carries a failure, before the data is touched.
        ResultKt.throwOnFailure(result);
        ((BaseResult.Success) this.baseResult).getData();
        return Unit.INSTANCE;
    }
}
