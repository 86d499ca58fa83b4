/*
 * Two-argument suspend lambda carrying a BaseResult, started on the IO dispatcher by
 * ResultCollector3. After rethrowing any failed resume value, it fetches the Success data and
 * returns Unit.
 */
package app.feed.action;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SuccessDataContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Needs to be a BaseResult.Success, since the body casts it without checking.
     */
    public final BaseResult result;

    public SuccessDataContinuation2(final BaseResult result, final Continuation completion) {
        super(2, completion);
        this.result = result;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Each call gets its own instance holding the same result but the caller's completion.
        return new SuccessDataContinuation2(this.result, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((SuccessDataContinuation2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows an exception carried in the resume value before reading the data.
        ResultKt.throwOnFailure(result);
        ((BaseResult.Success) this.result).getData();
        return Unit.INSTANCE;
    }
}
