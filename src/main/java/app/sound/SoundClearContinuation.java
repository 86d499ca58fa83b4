/*
 * Keeps a suspended clearSounds call's state on an IxdeRenFlow and, once resumed, calls
 * clearSounds again with null and itself.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundClearContinuation extends ContinuationImpl {
    /**
     * This field holds a FlowCollector, and the resume value goes to result2.
     */
    public FlowCollector result;
    public Object result2;
    public final IxdeRenFlow repository;
    public int state;

    public SoundClearContinuation(IxdeRenFlow ixdeRenFlow, Continuation continuation) {
        super(continuation);
        this.repository = ixdeRenFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.clearSounds(null, this);
    }
}
