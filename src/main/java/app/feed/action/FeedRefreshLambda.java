/*
 * Suspend lambda with a FlowCollector receiver. It ignores the receiver and calls refresh on the
 * captured FeedViewModel when it runs. It never suspends and always returns Unit.
 */
package app.feed.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FeedRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedViewModel viewModel;

    public FeedRefreshLambda(FeedViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FeedRefreshLambda(viewModel, continuation);
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body at once. It
     * returns Unit rather than the body's result.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        ((FeedRefreshLambda) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda was resumed with a failure, this rethrows it and refresh is never called.
        ResultKt.throwOnFailure(value);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
