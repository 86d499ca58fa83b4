/*
 * Resuming stores the awaited value in result and re-enters ProfileSyncRefreshUseCase.refresh with
 * null arguments and this object, so refresh must take its state from these fields rather than its
 * parameters.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of ProfileSyncRefreshUseCase.refresh. */
public final class ProfileSyncRefreshCont extends ContinuationImpl {
    public final ProfileSyncRefreshUseCase owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncRefreshCont(ProfileSyncRefreshUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the resume step stays in the low bits, so 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, null, this);
    }
}
