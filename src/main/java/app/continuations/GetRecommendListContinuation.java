/*
 * Resume state for GetRecommendListUseCase.getRecommendListWithIndexFlow, keeping the collector,
 * the latest result and the label bits across suspensions.
 */
package app.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class GetRecommendListContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int labelBits;
    public final GetRecommendListUseCase owner;

    public GetRecommendListContinuation(GetRecommendListUseCase owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit, set before re-entering with null and 0, lets the method tell a resume from
        // a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.getRecommendListWithIndexFlow(null, 0, this);
    }
}
