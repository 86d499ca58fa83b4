/*
 * Resumable state for DeleteFollowRequestAction.deleteFollowRequest2, with extra slots for values
 * kept across a pause; resuming saves the outcome, flags label and re-enters the method with two
 * nulls.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowContinuation extends ContinuationImpl {
    /**
     * This class itself never reads or writes firstLocal, secondLocal or params.
     */
    public Object firstLocal;
    public Object secondLocal;
    public VisibilityParamsC params;
    public Object result;
    public int label;
    public final DeleteFollowRequestAction action;

    public FollowContinuation(DeleteFollowRequestAction action, Continuation completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.action.deleteFollowRequest2(null, null, this);
    }
}
