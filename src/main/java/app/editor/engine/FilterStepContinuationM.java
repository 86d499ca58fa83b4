/*
 * Continuation frame for SearchPickStatusFlow.fetchPickStatus: each resumption records the
 * delivered value and calls fetchPickStatus again with this frame, whose collector and stage
 * fields hold values between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuationM extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public SearchPickStatusFlow stage;
    public final SearchPickStatusFlow owner;

    public FilterStepContinuationM(SearchPickStatusFlow owner, Continuation completion) {
        // completion is the caller's continuation, kept by the base class; stage is mutable,
        // unlike the fixed owner.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; the frame is passed as the continuation.
        return this.owner.fetchPickStatus(null, this);
    }
}
