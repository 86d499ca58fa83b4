/*
 * Keeps the resume value and state label for a suspended unfollow call. When resumed, it calls
 * access$unFollow again, passing itself as the continuation so the call resumes its earlier state.
 */
package app.feed.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedViewModel feedRepository;

    public FeedLoadContinuation(final FeedViewModel feedRepository, final Continuation completion) {
        super(completion);
        this.feedRepository = feedRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark this call as a resumption
        label |= Integer.MIN_VALUE;
        return FeedViewModel.access$unFollow(feedRepository, 0, false, this);
    }
}
