/*
 * Keeps the locals of a suspended ProfileSyncCleanupUseCase.cleanup call; on resume, invokeSuspend
 * saves the awaited value in result and calls cleanup again with null arguments and this object.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of ProfileSyncCleanupUseCase.cleanup. */
public final class ProfileSyncCleanupCont extends ContinuationImpl {
    public final ProfileSyncCleanupUseCase owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncCleanupCont(ProfileSyncCleanupUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit but keeps the resume step in the low bits: label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanup(null, null, this);
    }
}
