/*
 * Keeps a suspended uploadSound call's state on a GenerateSoundWaveformUseCase, including a Uri,
 * path and name values and a stored object, and re-enters uploadSound with itself when resumed.
 */
package app.sound;

import android.net.Uri;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundUploadContinuation extends ContinuationImpl {
    public final GenerateSoundWaveformUseCase owner;
    public Object path;
    public Uri uri;
    public Object result;
    public int state;
    public Object name;
    public Object store;

    public SoundUploadContinuation(GenerateSoundWaveformUseCase generateSoundWaveformUseCase, Continuation continuation) {
        super(continuation);
        this.owner = generateSoundWaveformUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so state & Integer.MAX_VALUE still yields the saved step.
        this.state |= Integer.MIN_VALUE;
        return this.owner.uploadSound(null, null, this);
    }
}
