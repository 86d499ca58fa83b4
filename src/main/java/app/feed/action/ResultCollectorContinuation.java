/*
 * Holds the resume value and label for a suspended FeedFlowAdapter.emit. On resumption it calls
 * emit with a null value and itself, so the adapter continues from its saved state instead of
 * handling a new value.
 */
package app.feed.action;

import feed.FeedFlowAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedFlowAdapter collector;

    public ResultCollectorContinuation(final FeedFlowAdapter collector, final Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark this call as a resumption
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
