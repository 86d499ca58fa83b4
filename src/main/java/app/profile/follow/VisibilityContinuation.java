package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of setVisibility on RequestFollowInboxUseCase, with extra slots for a
 * use case and its ProfileVisibilityParamsA, and re-enters it on resume.
 */
public final class VisibilityContinuation extends ContinuationImpl {
    public RequestFollowInboxUseCase state;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public ProfileVisibilityParamsA params;
    public Object result;
    public int label;
    public final RequestFollowInboxUseCase owner;

    public VisibilityContinuation(RequestFollowInboxUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets the re-entered method tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.setVisibility(null, null, this);
    }
}
