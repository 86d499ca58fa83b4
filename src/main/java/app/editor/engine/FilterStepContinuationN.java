/*
 * Continuation frame for CandidatesFlow.collectCandidates: invokeSuspend stores the resumed value
 * in result and calls collectCandidates again with this frame, which keeps a FlowCollector between
 * calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuationN extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final CandidatesFlow owner;

    public FilterStepContinuationN(CandidatesFlow owner, Continuation completion) {
        // The base class holds completion and resumes it once collectCandidates completes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; only this frame is handed back.
        return this.owner.collectCandidates(null, this);
    }
}
