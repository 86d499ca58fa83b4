/*
 * Suspend block that ResultCollector runs on the main dispatcher; it turns a successful BaseResult
 * into a DeleteReplyResult effect sent through the target ReplyViewModel. create copies the
 * captured result, target and index pair into each new instance, and invoke then runs the body
 * straight through without suspending.
 */
package app.reply.ui;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import search.effect.DeleteReplyResult;

public final class SuccessForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final ReplyViewModel target;
    public final int startIndex;
    public final int endIndex;

    public SuccessForwarder(BaseResult result, Continuation completion, ReplyViewModel target, int startIndex, int endIndex) {
        super(2, completion);
        this.result = result;
        this.target = target;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuccessForwarder(
            result,
            completion,
            target,
            startIndex,
            endIndex
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuccessForwarder) create(
            (CoroutineScope) p1,
            (Continuation) p2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(value);
        ((Boolean)((BaseResult.Success) this.result).getData()).booleanValue();
        // Reached only after the success data has been cast to Boolean and unboxed, which throws
        // for null or non-Boolean data. startIndex and endIndex pass through unchanged.
        DeleteReplyResult callback = new DeleteReplyResult(startIndex, endIndex);
        target.sendEffect(callback);
        return Unit.INSTANCE;
    }
}
