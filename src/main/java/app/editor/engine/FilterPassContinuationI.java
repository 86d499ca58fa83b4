/*
 * Continuation frame for TodayWinnerFlow.collectTodayWinnerCandidate: each resumption stores the
 * delivered value and re-enters that method with this frame, which keeps a FlowCollector between
 * calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterPassContinuationI extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final TodayWinnerFlow owner;

    public FilterPassContinuationI(TodayWinnerFlow owner, Continuation completion) {
        // completion is the caller's continuation, held by the base class.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; only this frame goes back to the owner.
        return this.owner.collectTodayWinnerCandidate(null, this);
    }
}
