/*
 * Holds the result and label for SingleHost.run. On resume it stores the result, sets the label's
 * sign bit, calls run with itself and reports Unit whatever run returns.
 */
package app.profile.continuation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleContinuation extends ContinuationImpl {
    public final SingleHost host;
    public Object result;
    public int label;

    public SingleContinuation( SingleHost singleHost,  Continuation continuation) {
        super(continuation);
        this.host = singleHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.host.run(this);
        return Unit.INSTANCE;
    }
}
