/*
 * Two-argument suspend lambda that puts the view model into its loading state. It first rethrows a
 * failed resume value, then calls showLoading and finishes with Unit. create copies the view model
 * into a new instance bound to the given completion, and invoke runs that copy immediately.
 */
package app.feed.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class RefreshFeedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedViewModel feedRepository;

    public RefreshFeedContinuation(final FeedViewModel feedRepository, final Continuation completion) {
        super(2, completion);
        this.feedRepository = feedRepository;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // A new instance per call keeps each run's continuation apart while all of them share the
        // same view model.
        return new RefreshFeedContinuation(feedRepository, completion);
    }

    @Override
    public final Object invoke(final Object collector, final Object continuation) {
        return ((RefreshFeedContinuation) create(collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs only after throwOnFailure passes, so a failed resume value never triggers the
        // loading state.
        this.feedRepository.showLoading();
        return Unit.INSTANCE;
    }
}
