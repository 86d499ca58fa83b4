/*
 * Continuation frame for RecentSearchFlow.collectRecentSearch: invokeSuspend stores the resumed
 * value and calls collectRecentSearch again with this frame, which keeps a FlowCollector between
 * calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterPassContinuationY extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final RecentSearchFlow owner;

    public FilterPassContinuationY(RecentSearchFlow owner, Continuation completion) {
        // The base class holds completion and resumes it when collectRecentSearch finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; the frame is passed as the continuation.
        return this.owner.collectRecentSearch(null, this);
    }
}
