/*
 * Suspend lambda with a CoroutineScope receiver. It holds one BaseResult and reads that result's
 * data when it runs. SuccessCollector runs it on the IO dispatcher. It never suspends and always
 * returns Unit.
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

public final class ResultDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success, because invokeSuspend casts it without a check and any other
     * subtype throws ClassCastException. SuccessCollector only builds this lambda in its Success
     * branch.
     */
    public final BaseResult result;

    public ResultDataLambda(BaseResult result, Continuation continuation) {
        super(2, continuation);
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResultDataLambda(result, continuation);
    }

    /**
     * Makes a copy bound to the given continuation and runs its body immediately, always returning
     * Unit.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        ((ResultDataLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the result is touched.
        ResultKt.throwOnFailure(value);
        ((BaseResult.Success) result).getData();
        return Unit.INSTANCE;
    }
}
