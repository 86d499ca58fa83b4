/*
 * Lines up sound playback with what has been recorded so far. Under the view model's lock it
 * computes the sound's trimmed length and the summed duration of all clips in clipsState. When the
 * sound extends past the clips, the player seeks to the trim-in point plus the recorded total and
 * pauses. With no sound nothing happens.
 */
package app.camera;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

import io.ixteto.core.data.model.Sound;
import io.ixteto.lib.model.VideoInfo;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TrimDurationCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel this$0;

    public TrimDurationCheck(CameraViewModel cameraViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new TrimDurationCheck(this.this$0, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((TrimDurationCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Holding lock while reading the sound and the clips keeps this computation consistent
        // with other code that synchronizes on the same object.
        synchronized (this.this$0.lock) {
            Sound sound = this.this$0.getSound();
            if (sound != null) {
                // Example: trimIn 2000 and trimOut 17000 give 15000; clips of 4000 and 6000 sum to
                // 10000, so the player seeks to 12000 and pauses. Once the clips reach 15000 or
                // more, the player is left alone.
                long trimDuration = sound.getTrimOut() - sound.getTrimIn();
                Iterable iterable = (Iterable) this.this$0.clipsState.getValue();
                CameraViewModel cameraViewModel = this.this$0;
                Iterator it = iterable.iterator();
                // An empty clip list leaves the total at 0, so with any positive trimmed length
                // the player seeks to the trim-in point itself.
                long j = 0;
                while (it.hasNext()) {
                    j += ((VideoInfo) it.next()).getDuration();
                }
                // The sound is longer than the recorded clips: park the player where recording continues
                if (trimDuration > j) {
                    Player player = cameraViewModel.getPlayer();
                    ((ExoPlayer) player).seekTo(sound.getTrimIn() + j);
                    cameraViewModel.getPlayer().pause();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
