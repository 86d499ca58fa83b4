/*
 * Continuation state for a suspending PhoneFlowCollector.emit call. When resumed, it saves the
 * incoming result, flags the label and calls emit again with a null value and this object.
 */
package app.profile.actions;

import app.editprofile.phone.PhoneFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PhoneFlowCollector this$0;

    public EmitContinuation(PhoneFlowCollector phoneFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = phoneFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the state number held in
        // the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
