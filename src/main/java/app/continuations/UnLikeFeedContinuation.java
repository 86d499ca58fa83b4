/*
 * Resume state for UnLikeFeedUseCase.deleteLikeFeedFlow, keeping the collector, the latest result
 * and the label bits across suspensions.
 */
package app.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnLikeFeedContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int labelBits;
    public final UnLikeFeedUseCase owner;

    public UnLikeFeedContinuation(UnLikeFeedUseCase owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit before re-entering with null and 0 lets the method tell this resume
        // from a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.deleteLikeFeedFlow(null, 0, this);
    }
}
