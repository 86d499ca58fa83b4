/*
 * Has no captured value: create keeps only the player and completion, and invokeSuspend passes the
 * player's sessions with a new ListenerDispatcher built from 2 and the player to
 * VideoPlayer.collect, then returns Unit.
 */
package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* Suspend lambda that hands the controller's sessions to a ListenerDispatcher. */
public final class PlayerStartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayer owner;

    public PlayerStartAction(VideoPlayer owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is dropped; only the player carries over to the new instance.
        return new PlayerStartAction(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast before create, so a value that is not a CoroutineScope fails with
        // ClassCastException.
        return ((PlayerStartAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The dispatcher is created fresh for each run and gets the same player whose sessions it
        // is given.
        VideoPlayer.collect(this.owner.sessions, new ListenerDispatcher(2, this.owner));
        return Unit.INSTANCE;
    }
}
