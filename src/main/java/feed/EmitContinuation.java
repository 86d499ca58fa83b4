/*
 * Saved state for a suspended FeedFlowAdapter.emit call: the resume value goes into result, and
 * the call is re-entered with this object.
 */
package feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeedFlowAdapter adapter;

    public EmitContinuation(FeedFlowAdapter adapter, Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resumption; the lower bits keep the
        // step.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit so the suspended call can resume.
        return this.adapter.emit(null, this);
    }
}
