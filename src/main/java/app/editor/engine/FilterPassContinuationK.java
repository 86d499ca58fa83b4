/*
 * Continuation frame for VoteInfoFlow.collectVoteInfo: invokeSuspend saves the resumed value in
 * result and calls collectVoteInfo again with this frame, which keeps a FlowCollector between
 * calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterPassContinuationK extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final VoteInfoFlow owner;

    public FilterPassContinuationK(VoteInfoFlow owner, Continuation completion) {
        // The base class stores completion and resumes it once collectVoteInfo completes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; the frame is passed as the continuation.
        return this.owner.collectVoteInfo(null, this);
    }
}
