/*
 * Continuation frame for SearchKeywordsClearer.clearKeywords: invokeSuspend records the resumed
 * value and calls clearKeywords again with this frame, which keeps a FlowCollector between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuationE extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final SearchKeywordsClearer owner;

    public FilterStepContinuationE(SearchKeywordsClearer owner, Continuation completion) {
        // The base class stores completion and resumes it once clearKeywords completes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; the frame is passed as the continuation.
        return this.owner.clearKeywords(null, this);
    }
}
