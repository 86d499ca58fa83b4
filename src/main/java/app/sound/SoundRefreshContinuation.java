/*
 * Keeps a suspended refresh call's state on an IxdeRenChecker and, once resumed, calls refresh
 * again with null and itself.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundRefreshContinuation extends ContinuationImpl {
    public FlowCollector result;
    public Object result2;
    public final IxdeRenChecker repository;
    public int state;

    public SoundRefreshContinuation(IxdeRenChecker ixdeRenChecker, Continuation continuation) {
        super(continuation);
        this.repository = ixdeRenChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Sets only the top bit, so the step number in the low bits is preserved.
        this.state |= Integer.MIN_VALUE;
        return this.repository.refresh(null, this);
    }
}
