/*
 * Saved state that lets PushTriggerDefaultHandler.execute continue after suspending, keeping the
 * flow collector it emits to.
 */
package app.messaging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class SecondSuspendState extends ContinuationImpl {
    public FlowCollector L$0;
    public Object result;
    public int label;
    public final PushTriggerDefaultHandler this$0;

    public SecondSuspendState(PushTriggerDefaultHandler pushTriggerDefaultHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = pushTriggerDefaultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit in label marks a resume, so execute picks up from this state and not from
        // the null arguments.
        return this.this$0.execute(null, null, this);
    }
}
