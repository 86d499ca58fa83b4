/*
 * Resumable state for UpdateBirthDayAction.updateBirthDay2: invokeSuspend saves the value in
 * result, flags label and re-enters that method with two nulls and itself as continuation.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationX1 extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int label;
    public final UpdateBirthDayAction action;

    public ContinuationX1(UpdateBirthDayAction action, Continuation completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR keeps label's low bits; e.g. 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.action.updateBirthDay2(null, null, this);
    }
}
