/*
 * Continuation frame for DeleteFollowParams.deleteFollow: invokeSuspend records the resumed value
 * and calls deleteFollow again with this frame, which keeps a FlowCollector between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuationS extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final DeleteFollowParams owner;

    public FilterStepContinuationS(DeleteFollowParams owner, Continuation completion) {
        // The base class stores completion and resumes it when deleteFollow finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The ordinary arguments are null and zero; only this frame carries state back.
        return this.owner.deleteFollow(null, 0, this);
    }
}
