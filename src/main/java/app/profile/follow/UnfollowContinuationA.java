/*
 * Keeps the suspended state of unfollow on UnfollowUseCase, which takes one argument before the
 * continuation, and re-enters it when resumed.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnfollowContinuationA extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public int label;
    public final UnfollowUseCase owner;

    public UnfollowContinuationA(UnfollowUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.unfollow(null, this);
    }
}
