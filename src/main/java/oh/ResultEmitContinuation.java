/*
 * Keeps the suspended state of ResultEmitter.emit: collector, last result and resume label. On
 * resumption it stores the result, marks the label and calls emit again with null and itself,
 * returning whatever emit returns.
 */
package oh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultEmitContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public final ResultEmitter owner;
    public int label;

    public ResultEmitContinuation(ResultEmitter resultEmitter, Continuation completion) {
        super(completion);
        this.owner = resultEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the owner resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
