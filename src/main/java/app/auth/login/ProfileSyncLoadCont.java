/*
 * Saves the collector and resume step of a suspended ProfileSyncLoadUseCase.load call;
 * invokeSuspend records the awaited value and calls load again with null arguments and this
 * object.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of ProfileSyncLoadUseCase.load. */
public final class ProfileSyncLoadCont extends ContinuationImpl {
    public final ProfileSyncLoadUseCase owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncLoadCont(ProfileSyncLoadUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit without touching the step bits: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
