/*
 * Keeps a suspended playSound call's state on an UpdateIxdeRenUseCase, including a Sound and
 * untyped store and result values, and re-enters playSound with itself when resumed.
 */
package app.sound;

import io.ixteto.core.data.model.Sound;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundPlayContinuation extends ContinuationImpl {
    public Sound sound;
    public Object store;
    public Object result;
    public final UpdateIxdeRenUseCase repository;
    public Object result2;
    public int state;

    public SoundPlayContinuation(UpdateIxdeRenUseCase updateIxdeRenUseCase, Continuation continuation) {
        super(continuation);
        this.repository = updateIxdeRenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes to result2, and result is left untouched.
        this.result2 = obj;
        // Sets the top bit and keeps the low bits: state 2 turns into -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.repository.playSound(null, null, this);
    }
}
