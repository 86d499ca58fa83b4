/*
 * Keeps a suspended saveSound call's state on a SaveSoundToLocalUseCase. It holds a SoundParams, a
 * Sound, a second SaveSoundToLocalUseCase and a FlowCollector, and re-enters saveSound with itself
 * when resumed.
 */
package app.sound;

import io.ixteto.core.data.model.Sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundSaveContinuation extends ContinuationImpl {
    public SoundParams repository;
    public SaveSoundToLocalUseCase store;
    public FlowCollector result;
    public Object result2;
    public int state;
    public Sound sound;
    /**
     * This is the use case whose saveSound is re-entered; store may hold another instance of the
     * same type.
     */
    public final SaveSoundToLocalUseCase owner;

    public SoundSaveContinuation(SaveSoundToLocalUseCase saveSoundToLocalUseCase, Continuation continuation) {
        super(continuation);
        this.owner = saveSoundToLocalUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveSound(null, null, this);
    }
}
