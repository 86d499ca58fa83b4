/*
 * Keeps a suspended searchSounds call's state on a SoundSearchUseCase, with a flow collector in
 * store, and re-enters searchSounds with itself on resumption.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSoundsContinuation extends ContinuationImpl {
    public final SoundSearchUseCase repository;
    public FlowCollector store;
    public Object result;
    public int state;

    public LoadSoundsContinuation(SoundSearchUseCase soundSearchUseCase, Continuation continuation) {
        super(continuation);
        this.repository = soundSearchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while the low bits keep their value: state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.repository.searchSounds(null, null, this);
    }
}
