/*
 * Suspend lambda with a CoroutineScope receiver. It keeps one BaseResult and reads its data when
 * run. It finishes without suspending and always returns Unit.
 */
package app.feed.action;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SuccessDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Has to be a BaseResult.Success, because the unchecked cast in invokeSuspend throws
     * ClassCastException for Failure or SuccessNoData.
     */
    public final BaseResult result;

    public SuccessDataLambda(BaseResult result, Continuation continuation) {
        super(2, continuation);
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuccessDataLambda(result, continuation);
    }

    /**
     * Creates a copy tied to the caller's continuation and executes its body at once, ignoring the
     * body's return value.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        ((SuccessDataLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the data is never read in that case.
        ResultKt.throwOnFailure(value);
        ((BaseResult.Success) result).getData();
        return Unit.INSTANCE;
    }
}
