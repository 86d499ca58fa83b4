/*
 * On resume, invokeSuspend puts the awaited value in result and re-enters
 * ProfileSyncFetchUseCase.fetch with null arguments and this object, whose fields carry the
 * collector and step across suspensions.
 */
package app.auth.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of ProfileSyncFetchUseCase.fetch. */
public final class ProfileSyncFetchCont extends ContinuationImpl {
    public final ProfileSyncFetchUseCase owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncFetchCont(ProfileSyncFetchUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while leaving the step bits as they were, so label 1 reads as
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
