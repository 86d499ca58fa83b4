/*
 * Each run is built by create, which puts the given scope on a new instance; invokeSuspend then
 * calls VideoPlayer.launchWatchdog in that scope and stores the job it returns on the player.
 */
package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/* Suspend lambda that launches a PlaybackWatchdog and keeps its job on the controller. */
public final class PlayerLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and cast to CoroutineScope when the body runs.
     */
    public Object scope;
    public final VideoPlayer owner;

    public PlayerLaunchAction(VideoPlayer owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per start, so each run keeps its own scope and completion.
        PlayerLaunchAction action = new PlayerLaunchAction(this.owner, completion);
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts the body at once, with Unit as the first resume value.
        return ((PlayerLaunchAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the player is touched.
        ResultKt.throwOnFailure(result);
        // Replaces any job held before; this line does not cancel the old one.
        this.owner.playbackJob = this.owner.launchWatchdog((CoroutineScope) this.scope);
        return Unit.INSTANCE;
    }
}
