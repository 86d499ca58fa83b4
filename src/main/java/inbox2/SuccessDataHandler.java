/*
 * Coroutine body that InboxResultCollector runs on the IO dispatcher for a Success result; it
 * reads the result's data and completes with Unit.
 */
package inbox2;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SuccessDataHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseResult result;

    public SuccessDataHandler(BaseResult result, Continuation completion) {
        super(2, completion);
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies only the result into the new instance; the scope argument is discarded.
        return (Continuation) (new SuccessDataHandler(this.result, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuccessDataHandler) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After a failed resume value is rethrown, the cast below requires result to be
        // BaseResult.Success, which holds because InboxResultCollector builds this job only in
        // that branch.
        ResultKt.throwOnFailure(resumeResult);
        ((BaseResult.Success) this.result).getData();
        return Unit.INSTANCE;
    }
}
