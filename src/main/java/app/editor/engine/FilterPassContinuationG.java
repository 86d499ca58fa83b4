/*
 * Continuation frame for TodayCreatorsFlow.fetchTodayCreators: invokeSuspend records the resumed
 * value and calls fetchTodayCreators again with this frame, which keeps a FlowCollector between
 * calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterPassContinuationG extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final TodayCreatorsFlow owner;

    public FilterPassContinuationG(TodayCreatorsFlow owner, Continuation completion) {
        // The base class keeps completion and resumes it when fetchTodayCreators finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; this frame is passed as the continuation.
        return this.owner.fetchTodayCreators(null, this);
    }
}
