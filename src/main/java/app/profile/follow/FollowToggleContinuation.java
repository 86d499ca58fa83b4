/*
 * Keeps the suspended state of checkUnreadMessage on UnreadMessageChecker, which takes one
 * argument before the continuation, and re-enters it on resume.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowToggleContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public final UnreadMessageChecker owner;
    public int label;

    public FollowToggleContinuation(UnreadMessageChecker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.checkUnreadMessage(null, this);
    }
}
