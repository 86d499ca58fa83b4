/*
 * Saves the resume value and state label for a suspended unlike call. On resumption it calls
 * access$unlikeFeedItem again with itself, so that method continues from its saved state.
 */
package app.feed.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedViewModel feedRepository;

    public RefreshContinuation(final FeedViewModel feedRepository, final Continuation completion) {
        super(completion);
        this.feedRepository = feedRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark this call as a resumption
        label |= Integer.MIN_VALUE;
        return FeedViewModel.access$unlikeFeedItem(0, feedRepository, this);
    }
}
