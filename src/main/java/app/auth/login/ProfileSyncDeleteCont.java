/*
 * When the awaited step completes, invokeSuspend records its value and re-enters
 * ProfileSyncDeleteUseCase.delete with a null argument and this object, so delete must read its
 * state from these fields.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of ProfileSyncDeleteUseCase.delete. */
public final class ProfileSyncDeleteCont extends ContinuationImpl {
    public final ProfileSyncDeleteUseCase owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncDeleteCont(ProfileSyncDeleteUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; the step number stays in the low bits, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, this);
    }
}
