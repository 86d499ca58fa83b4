package app.notification3;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries BaseResultEmitter.emit state across suspension.
 */
public final class EmitContinuation extends ContinuationImpl {
    public final BaseResultEmitter owner;
    public Object result;
    public int state;

    public EmitContinuation(BaseResultEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed so the callee restores its saved state
        this.state |= Integer.MIN_VALUE;
        // emit is re-entered with a null value, so it must read its state from this object.
        return this.owner.emit(null, this);
    }
}
