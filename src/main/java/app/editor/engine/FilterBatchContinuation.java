/*
 * Continuation frame for SearchHistoryLoader.loadHistory: the kotlin coroutine runtime calls
 * invokeSuspend with each resumed value, which is stored in result before loadHistory is called
 * again with this frame, and the public fields hold values between those calls.
 */
package app.editor.engine;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterBatchContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public SearchHistoryLoader stage;
    public Object flow;
    public ArrayList pending;
    public ArrayList items;
    public FlowCollector collector;
    public final SearchHistoryLoader owner;

    public FilterBatchContinuation(SearchHistoryLoader owner, Continuation completion) {
        // completion is the caller's continuation, kept by the base class and resumed once the
        // call finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // Both ordinary arguments are passed as null; only this frame goes back to loadHistory.
        return this.owner.loadHistory(null, null, this);
    }
}
