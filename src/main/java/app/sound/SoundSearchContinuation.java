/*
 * Keeps a suspended searchSounds call's state on a SoundWaveformRepository, with a
 * SoundDownloadParams filter, the query and a FlowCollector, and calls searchSounds again with
 * itself on resumption.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundSearchContinuation extends ContinuationImpl {
    public SoundDownloadParams filter;
    public Object query;
    public FlowCollector result;
    public Object result2;
    public final SoundWaveformRepository repository;
    public int state;

    public SoundSearchContinuation(SoundWaveformRepository soundWaveformRepository, Continuation continuation) {
        super(continuation);
        this.repository = soundWaveformRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Sets the sign bit and keeps the step bits: state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.repository.searchSounds(null, null, this);
    }
}
