/*
 * Releases the view model's player inside a coroutine and then clears its current sound. create
 * makes a fresh instance for the same view model, bound to the given continuation. invoke builds
 * that instance and runs its body once with Unit. The body never suspends, so invoke always
 * returns Unit. A throwable from either step goes to reportFailure instead of being thrown, so the
 * coroutine still completes.
 */
package app.dispatch;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import stdlib.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class PlayerReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicControllerViewModel viewModel;

    /** The releaser as the view model launches it. */
    public PlayerReleaser(MusicControllerViewModel musicControllerViewModel) {
        // Passes a null continuation; create supplies the real one each time the lambda is
        // started.
        this(musicControllerViewModel, null);
    }

    public PlayerReleaser(MusicControllerViewModel musicControllerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicControllerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the view model carries over to the new instance.
        return new PlayerReleaser(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument must be a CoroutineScope; any other type throws ClassCastException
        // here.
        PlayerReleaser releaser = (PlayerReleaser) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        releaser.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the player is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MusicControllerViewModel viewModel = this.viewModel;
        try {
            viewModel.getPlayer().release();
            // Reached only if release returns normally; if release throws, the current sound stays
            // set.
            viewModel.setCurrentSound(null);
        } catch (Throwable throwable) {
            ResultKt.reportFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
