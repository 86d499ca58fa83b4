/*
 * Holds the collector, last result and label of a suspended FlowHost.execute call. On resume it
 * stores the result, sets the label's sign bit and calls execute again with itself.
 */
package app.profile.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final FlowHost host;
    public Object result;
    public int label;

    public FlowContinuation( FlowHost flowHost,  Continuation continuation) {
        super(continuation);
        this.host = flowHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, null, this);
    }
}
