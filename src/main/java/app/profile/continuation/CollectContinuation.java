/*
 * Holds the state of a suspended CollectHost.execute call, meaning its collector, last result and
 * label. On resume it stores the result, sets the label's sign bit and calls execute again with
 * null arguments and itself.
 */
package app.profile.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public final CollectHost host;
    public FlowCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(  CollectHost collectHost,  Continuation continuation) {
        super(continuation);
        this.host = collectHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, null, this);
    }
}
