/*
 * Keeps the suspended state of RetryCollector.retry: collector, last result and resume label.
 * Resuming records the result, marks the label and re-enters retry with null and itself, returning
 * that call's value as is.
 */
package oh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class RetryCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public final RetryCollector owner;
    public int label;

    public RetryCollectContinuation(RetryCollector retryCollector, Continuation completion) {
        super(completion);
        owner = retryCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the owner resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.retry(null, this);
    }
}
