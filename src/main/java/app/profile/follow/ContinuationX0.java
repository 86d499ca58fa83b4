/*
 * Saved state for a paused DeleteAvatarAction.deleteAvatar2 call; resuming records the value,
 * flags label and calls the method again with a null argument and this continuation.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationX0 extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int label;
    public final DeleteAvatarAction action;

    public ContinuationX0(DeleteAvatarAction action, Continuation completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the method's own argument, so only fields held here carry data
        // into the resumed call.
        return this.action.deleteAvatar2(null, this);
    }
}
