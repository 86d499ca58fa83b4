/*
 * Resume state for DeleteFeedUseCase.deleteFeedFlow: two saved objects, a saved index, the latest
 * result and the label bits, kept between suspensions.
 */
package app.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object savedA;
    public Object savedB;
    public int savedIndex;
    public Object result;
    public int labelBits;
    public final DeleteFeedUseCase owner;

    public ResumeContinuation(DeleteFeedUseCase owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit, set before re-entering with null and 0, lets the method tell a resume from
        // a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.deleteFeedFlow(null, 0, this);
    }
}
