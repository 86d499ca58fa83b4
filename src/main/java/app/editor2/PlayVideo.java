/*
 * Coroutine body that starts editor playback by marking the playing flow true and calling
 * play(false) on the view model's player.
 */
package app.editor2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class PlayVideo extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only state; create copies it into each new instance.
     */
    public final EditorViewModel viewModel;

    public PlayVideo(EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayVideo(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call runs synchronously and always returns Unit; nothing here
        // suspends.
        PlayVideo playVideo = (PlayVideo) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playVideo.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        // Flag first, then player; observers of playing see true before the player starts.
        editorViewModel.playing.setValue(Boolean.TRUE);
        editorViewModel.player.play(false);
        return Unit.INSTANCE;
    }
}
