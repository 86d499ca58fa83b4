/*
 * Keeps the suspended state of MaxWtePointCollector.collectMaxPoint: collector, last result and
 * resume label. On resumption it stores the result, marks the label and re-enters collectMaxPoint
 * with null and itself, returning that call's value unchanged.
 */
package app.points;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public final MaxWtePointCollector owner;
    public int label;

    public ResultCollectContinuation(MaxWtePointCollector pointCollector, Continuation completion) {
        super(completion);
        owner = pointCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the owner resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.collectMaxPoint(null, this);
    }
}
