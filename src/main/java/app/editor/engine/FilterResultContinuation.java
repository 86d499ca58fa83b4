/*
 * Continuation frame for VoteCandidateFlow.collectVoteCandidate: each resumption saves the
 * delivered value and re-enters that method with this frame, whose collector, CandidateParams and
 * stage fields hold values between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public CandidateParams params;
    public VoteCandidateFlow stage;
    public final VoteCandidateFlow owner;

    public FilterResultContinuation(VoteCandidateFlow owner, Continuation completion) {
        // completion is the caller's continuation, kept by the base class; owner is fixed, while
        // stage is a separate mutable field.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // Both ordinary arguments are null; only this frame is handed back.
        return this.owner.collectVoteCandidate(null, null, this);
    }
}
