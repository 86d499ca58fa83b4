/*
 * Stores the result and label for a suspended follow-request call. On resumption it hands itself
 * back to access$requestFollow, letting that method read its saved state and continue.
 */
package app.feed.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedViewModel feedRepository;

    public FeedPageContinuation(final FeedViewModel feedRepository, final Continuation completion) {
        super(completion);
        this.feedRepository = feedRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark this call as a resumption
        label |= Integer.MIN_VALUE;
        return FeedViewModel.access$requestFollow(feedRepository, 0, false, this);
    }
}
