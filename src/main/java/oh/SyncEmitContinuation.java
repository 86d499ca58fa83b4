/*
 * Keeps the suspended state of SyncEmitter.emit: collector, last result and resume label. Resuming
 * records the result, marks the label and calls emit on syncOwner, the emitter given to the
 * constructor. The mutable owner field is not read on this path.
 */
package oh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyncEmitContinuation extends ContinuationImpl {
    public SyncEmitter owner;
    public FlowCollector collector;
    public Object result;
    public final SyncEmitter syncOwner;
    public int label;

    public SyncEmitContinuation(SyncEmitter syncEmitter, Continuation completion) {
        super(completion);
        this.syncOwner = syncEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the owner resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        return syncOwner.emit(null, this);
    }
}
