/*
 * Continuation frame for FeedRepository.loadFeed: each resumption stores the delivered value and
 * calls loadFeed again with this frame, which keeps a FlowCollector between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuationU extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final FeedRepository owner;

    public FilterStepContinuationU(FeedRepository owner, Continuation completion) {
        // completion is the caller's continuation, held by the base class.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // Both ordinary arguments are null; the frame is passed as the continuation.
        return this.owner.loadFeed(null, null, this);
    }
}
