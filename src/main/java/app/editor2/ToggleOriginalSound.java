/*
 * Coroutine body that flips the original-sound setting from the mute state, then sets the player's
 * volume and posts a message according to muteFlow.
 */
package app.editor2;

import app.editor.events.ShowMessage;

import com.fenriro.sdk.playback.VideoPlayer;

import io.ixteto.th.R;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ToggleOriginalSound extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;

    public ToggleOriginalSound(EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleOriginalSound(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Built fresh per call and run synchronously; the scope argument is only cast.
        ToggleOriginalSound toggleOriginalSound = (ToggleOriginalSound) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toggleOriginalSound.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        // originalSoundFlow receives the opposite of the mute value read now; muteFlow itself is
        // not written here.
        editorViewModel.originalSoundFlow.setValue(!editorViewModel.muteFlow.getValue().booleanValue());
        // muteFlow is read again after that write, and this second value alone decides volume and
        // message.
        boolean muted = editorViewModel.muteFlow.getValue().booleanValue();
        VideoPlayer player = editorViewModel.player;
        // Muted gives volume 0 with the original_sound_off message; otherwise volume 1 with
        // original_sound_on.
        if (muted) {
            player.setVolume(0.0f);
            editorViewModel.emitMessage(new ShowMessage(R.string.original_sound_off));
        } else {
            player.setVolume(1.0f);
            editorViewModel.emitMessage(new ShowMessage(R.string.original_sound_on));
        }
        return Unit.INSTANCE;
    }
}
