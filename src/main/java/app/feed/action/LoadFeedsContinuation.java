/*
 * Three-argument suspend lambda that ends a feed load. It receives a collector, an error and a
 * continuation, rethrows a failed resume value, then calls hideLoading on the view model. The mode
 * field chooses between two branches that do the same work. invoke builds a new instance bound to
 * the caller's continuation directly rather than through create.
 */
package app.feed.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class LoadFeedsContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Only 0 and any other value are told apart; either choice ends in hideLoading.
     */
    public final int mode;
    public final FeedViewModel feedRepository;

    public LoadFeedsContinuation(final int mode, final FeedViewModel feedRepository, final Continuation completion) {
        super(3, completion);
        this.mode = mode;
        this.feedRepository = feedRepository;
    }

    @Override
    public final Object invoke(final Object collector, final Object error, final Object completion) {
        final LoadFeedsContinuation cont = new LoadFeedsContinuation(mode, feedRepository, (Continuation) completion);
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object unit = Unit.INSTANCE;
        final Object unit2 = Unit.INSTANCE;
        // Both modes end the loading state once the flow finishes.
        switch (mode) {
            case 0:
                final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                this.feedRepository.hideLoading();
                return unit;
            default:
                final Object coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                this.feedRepository.hideLoading();
                return unit2;
        }
    }
}
