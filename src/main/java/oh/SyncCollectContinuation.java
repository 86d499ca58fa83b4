/*
 * Keeps the suspended state of SyncCollector.collect: collector, last result and resume label. On
 * resumption it stores the result, marks the label and calls collect with two nulls and itself,
 * returning whatever collect returns.
 */
package oh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyncCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public final SyncCollector owner;
    public int label;

    public SyncCollectContinuation(SyncCollector syncCollector, Continuation completion) {
        super(completion);
        this.owner = syncCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the owner resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, null, this);
    }
}
