/*
 * Coroutine body that reacts to one player state: when it is IDLE or FINISHED, the editor's
 * playing flow is set to false.
 */
package app.editor2;

import com.fenriro.sdk.playback.PlayerState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ResetOnIdle extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; create carries it into each new instance.
     */
    public final PlayerState state;
    public final EditorViewModel viewModel;

    public ResetOnIdle(PlayerState playerState, EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = playerState;
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetOnIdle(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast and then unused; the state to check comes from the field.
        ResetOnIdle resetOnIdle = (ResetOnIdle) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetOnIdle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlayerState playerState = this.state;
        // Only these two states clear the flag; for every other state playing keeps its value,
        // since this body never sets it to true.
        if (playerState == PlayerState.IDLE || playerState == PlayerState.FINISHED) {
            EditorViewModel editorViewModel = this.viewModel;
            Boolean bool = Boolean.FALSE;
            editorViewModel.playing.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
