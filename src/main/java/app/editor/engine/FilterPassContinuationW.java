/*
 * Continuation frame for PopularSearchFlow.collectPopularSearch: each resumption records the
 * delivered value and calls collectPopularSearch again with this frame, which keeps a
 * FlowCollector between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterPassContinuationW extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final PopularSearchFlow owner;

    public FilterPassContinuationW(PopularSearchFlow owner, Continuation completion) {
        // completion is the caller's continuation, kept by the base class.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; only this frame is handed back.
        return this.owner.collectPopularSearch(null, this);
    }
}
