/*
 * Holds the resume value and state label for a suspending FeedViewModel call, and on resumption
 * re-enters access$likeFeedItem with itself so that call continues where it stopped.
 */
package app.feed.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedViewModel feedRepository;

    public FeedEmitContinuation(final FeedViewModel feedRepository, final Continuation completion) {
        super(completion);
        this.feedRepository = feedRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark this call as a resumption
        label |= Integer.MIN_VALUE;
        return FeedViewModel.access$likeFeedItem(0, feedRepository, this);
    }
}
