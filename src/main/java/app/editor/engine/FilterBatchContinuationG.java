/*
 * Continuation frame for SearchHistorySaver.saveHistory: each resumption stores the delivered
 * value in result and calls saveHistory again with this frame, while the public fields keep values
 * between those calls.
 */
package app.editor.engine;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterBatchContinuationG extends ContinuationImpl {

    public Object result;
    public int label;
    public Object flow;
    public Object stage;
    public ArrayList pending;
    public ArrayList items;
    public FlowCollector collector;
    public final SearchHistorySaver owner;

    public FilterBatchContinuationG(SearchHistorySaver owner, Continuation completion) {
        // The base class keeps completion, the caller's continuation, and resumes it when
        // saveHistory completes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // Both ordinary arguments are passed as null; this frame is the only real input.
        return this.owner.saveHistory(null, null, this);
    }
}
