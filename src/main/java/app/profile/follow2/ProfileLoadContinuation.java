/*
 * Keeps the suspended state of RequestFollowProfileUseCase.followAndEmit, holding its saved
 * locals, the resume result and the label. On resume it stores the result, sets the sign bit of
 * label and calls followAndEmit again with null arguments and itself.
 */
package app.profile.follow2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public RequestFollowProfileUseCase savedOwner;
    public FlowCollector upd;
    public ProfileParams params;
    public Object result;
    public int label;
    public final RequestFollowProfileUseCase owner;

    public ProfileLoadContinuation(RequestFollowProfileUseCase owner,
                                   Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.followAndEmit(null, null, this);
    }
}
