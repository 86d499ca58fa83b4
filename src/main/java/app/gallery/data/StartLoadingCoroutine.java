/*
 * Resumes playback for the sound player view model. While holding the view model's lock, it starts
 * the media player, launches a coroutine that emits the playing state as true, and restarts the
 * playback job. StopLoadingCoroutine reverses these steps under the same lock, so a start and a
 * stop run through these two blocks cannot interleave.
 */
package app.gallery.data;

import app.util2.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class StartLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundPlayerViewModel viewModel;

    public StartLoadingCoroutine(SoundPlayerViewModel soundPlayerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = soundPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SoundPlayerViewModel soundPlayerViewModel = this.viewModel;
        // Only the launch of the emitter happens under the lock, so the emitter body may run after
        // the lock is released.
        synchronized (soundPlayerViewModel.lock) {
            ((com.google.android.exoplayer2.BasePlayer) soundPlayerViewModel.mediaPlayer).play();
            CoroutineLauncher.launch(soundPlayerViewModel, new PlaybackStateEmitter(soundPlayerViewModel, true, null));
            soundPlayerViewModel.restartPlaybackJob();
        }
        return Unit.INSTANCE;
    }
}
