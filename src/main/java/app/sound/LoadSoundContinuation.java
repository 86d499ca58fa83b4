/*
 * Keeps a suspended loadSound call's state on an IxdeRenUpdater, including a Sound and a stored
 * value, and re-enters loadSound with itself when resumed.
 */
package app.sound;

import io.ixteto.core.data.model.Sound;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSoundContinuation extends ContinuationImpl {
    public final IxdeRenUpdater repository;
    public Object result;
    public Object result2;
    public Sound sound;
    public Object store;
    public int state;

    public LoadSoundContinuation(IxdeRenUpdater ixdeRenUpdater, Continuation continuation) {
        super(continuation);
        this.repository = ixdeRenUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value lands in result2, and result is left as it was.
        this.result2 = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadSound(null, null, this);
    }
}
