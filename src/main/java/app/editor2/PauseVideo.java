/*
 * Coroutine body that stops editor playback: it marks the playing flow false and pauses the view
 * model's player.
 */
package app.editor2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class PauseVideo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;

    public PauseVideo(EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PauseVideo(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance through create and runs it at once; the scope is
        // not otherwise used.
        PauseVideo pauseVideo = (PauseVideo) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pauseVideo.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        Boolean bool = Boolean.FALSE;
        // The flag is set before pause, so observers of playing switch to the paused state even if
        // the player call throws afterwards.
        editorViewModel.playing.setValue(bool);
        editorViewModel.player.pause();
        return Unit.INSTANCE;
    }
}
