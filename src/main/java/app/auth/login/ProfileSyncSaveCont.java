/*
 * Carries a suspended ProfileSyncSaveUseCase.save call's collector and step; on resume
 * invokeSuspend keeps the awaited value in result and calls save again with null arguments and
 * this object.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of ProfileSyncSaveUseCase.save. */
public final class ProfileSyncSaveCont extends ContinuationImpl {
    public final ProfileSyncSaveUseCase owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncSaveCont(ProfileSyncSaveUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step in the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, null, this);
    }
}
