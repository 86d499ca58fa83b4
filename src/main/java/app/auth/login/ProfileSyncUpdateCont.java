/*
 * When the awaited call finishes, invokeSuspend saves its value and re-enters
 * ProfileSyncUpdateUseCase.update with null arguments and this object, which keeps the collector
 * and resume step.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of ProfileSyncUpdateUseCase.update. */
public final class ProfileSyncUpdateCont extends ContinuationImpl {
    public final ProfileSyncUpdateUseCase owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncUpdateCont(ProfileSyncUpdateUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Leaves the step in the low bits and sets only the top bit, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, null, this);
    }
}
