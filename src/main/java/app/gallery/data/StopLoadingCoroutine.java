/*
 * Pauses playback for the sound player view model. Under the view model's lock, it pauses the
 * media player, launches a coroutine that emits the playing state as false, then cancels the
 * current playback job and clears it. StartLoadingCoroutine holds the same lock while resuming
 * play and restarting that job.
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

public final class StopLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundPlayerViewModel viewModel;

    public StopLoadingCoroutine(SoundPlayerViewModel soundPlayerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = soundPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SoundPlayerViewModel soundPlayerViewModel = this.viewModel;
        synchronized (soundPlayerViewModel.lock) {
            ((com.google.android.exoplayer2.BasePlayer) soundPlayerViewModel.mediaPlayer).pause();
            CoroutineLauncher.launch(soundPlayerViewModel, new PlaybackStateEmitter(soundPlayerViewModel, false, null));
            kotlinx.coroutines.Job job = soundPlayerViewModel.playbackJob;
            // The job may be null if playback was never started or was already stopped. A second
            // stop finds null and skips the cancel.
            if (job != null) {
                job.cancel(null);
            }
            // Clearing the field after cancelling means later reads of playbackJob see null rather
            // than a cancelled job.
            soundPlayerViewModel.playbackJob = null;
        }
        return Unit.INSTANCE;
    }
}
