/*
 * Starts three independent collectors for the activity (state, event and status), each launched as
 * its own child of the receiver scope. Because they are separate launches, one that stays
 * suspended does not hold up the others. The block itself returns Unit right after scheduling
 * them.
 */
package app.hashtag.grid;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches the activity's state, event and status collectors
 */
public final class HashTagVideoGridStartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The receiver must be saved here, since invokeSuspend gets Unit and not the scope.
        HashTagVideoGridStartCoroutine startCoroutine = new HashTagVideoGridStartCoroutine(activity, continuation);
        startCoroutine.scope = value;
        return startCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((HashTagVideoGridStartCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope receiver = (CoroutineScope) scope;
        // Each lambda ignores its own scope parameter and hands its continuation to a top-level
        // collector function that takes the activity; this is the order of submission, while the
        // order the three actually start in depends on the scope's dispatcher.
        BuildersKt.launch(receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActivityStateCollectorKt.ActivityStateCollector(activity, (Continuation) continuation));
        BuildersKt.launch(receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActivityEventCollectorKt.ActivityEventCollector(activity, (Continuation) continuation));
        // Cancelling receiver cancels all three collectors together.
        BuildersKt.launch(receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActivityStatusCollectorKt.ActivityStatusCollector(activity, (Continuation) continuation));
        return Unit.INSTANCE;
    }

    public final HashTagVideoGridActivity activity;

    public HashTagVideoGridStartCoroutine(HashTagVideoGridActivity hashTagVideoGridActivity, Continuation cont) {
        super(2, cont);
        activity = hashTagVideoGridActivity;
    }
}
