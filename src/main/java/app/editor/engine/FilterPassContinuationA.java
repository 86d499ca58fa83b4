/*
 * Continuation frame for PlayFeedFlow.fetchPlayFeed: each resumption stores the delivered value
 * and calls fetchPlayFeed again with this frame, which also holds a FlowCollector between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterPassContinuationA extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final PlayFeedFlow owner;

    public FilterPassContinuationA(PlayFeedFlow owner, Continuation completion) {
        // completion is the caller's continuation, kept by the base class.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The ordinary arguments are passed as null and zero; only this frame carries state back.
        return this.owner.fetchPlayFeed(null, 0, this);
    }
}
