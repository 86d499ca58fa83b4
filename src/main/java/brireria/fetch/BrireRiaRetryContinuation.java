/*
 * Continuation for FeedHashtagNameCollector.collectHashtagInfoByName. On resumption it keeps the
 * incoming result and flags the label, then re-enters collectHashtagInfoByName with two nulls and
 * itself so the method can continue where it suspended.
 */
package brireria.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class BrireRiaRetryContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public int label;
    public final FeedHashtagNameCollector this$0;

    public BrireRiaRetryContinuation(FeedHashtagNameCollector feedHashtagNameCollector, Continuation completion) {
        super(completion);
        this.this$0 = feedHashtagNameCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectHashtagInfoByName(null, null, this);
    }
}
