/*
 * Continuation for FeedHashtagCollector.collectHashtagInfo. On resumption it keeps the incoming
 * result and flags the label, then re-enters collectHashtagInfo with null, 0 and itself so the
 * method can continue where it suspended.
 */
package brireria.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class BrireRiaFetchContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public int label;
    public final FeedHashtagCollector this$0;

    public BrireRiaFetchContinuation(FeedHashtagCollector feedHashtagCollector, Continuation completion) {
        super(completion);
        this.this$0 = feedHashtagCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectHashtagInfo(null, 0, this);
    }
}
