/*
 * Keeps the suspended state of loadUserInfo on UserInfoLoader and re-enters it through the final
 * outer reference when resumed.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowToggleContinuationB extends ContinuationImpl {
    /**
     * Mutable slot distinct from outer, available to hold a loader across a suspension.
     */
    public UserInfoLoader owner;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public final UserInfoLoader outer;
    public int label;

    public FollowToggleContinuationB(UserInfoLoader outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return outer.loadUserInfo(null, this);
    }
}
