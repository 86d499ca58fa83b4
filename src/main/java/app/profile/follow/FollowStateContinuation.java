package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of updateFollowState on FollowStateUseCase, including a
 * FollowStatePage slot, and re-enters that method on resume.
 */
public final class FollowStateContinuation extends ContinuationImpl {
    public FollowStatePage page;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public int label;
    public final FollowStateUseCase owner;

    public FollowStateContinuation(FollowStateUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets the re-entered method tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.updateFollowState(null, null, this);
    }
}
