/*
 * Keeps the suspended state of SyncRetrier.retry: collector, last result and resume label. On
 * resumption it stores the result, marks the label and re-enters retry with null and itself,
 * returning that call's value.
 */
package oh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyncRetryContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public final SyncRetrier owner;
    public int label;

    public SyncRetryContinuation(SyncRetrier syncRetrier, Continuation completion) {
        super(completion);
        this.owner = syncRetrier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the owner resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.retry(null, this);
    }
}
