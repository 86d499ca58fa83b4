/*
 * Block run with a CoroutineScope receiver. It starts VideoStateCollector for the activity as a
 * child of that scope and returns Unit without waiting for it.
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
 * Launches {@link VideoStateCollector} in the receiving scope
 */
public final class HashTagVideoGridLaunchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Typed Object and cast back to CoroutineScope in invokeSuspend; a value of another type there
     * would throw ClassCastException.
     */
    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The receiver has to be saved in create, because invokeSuspend only receives Unit and
        // reads the scope from this field.
        HashTagVideoGridLaunchCoroutine launchCoroutine = new HashTagVideoGridLaunchCoroutine(activity, continuation);
        launchCoroutine.scope = value;
        return launchCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((HashTagVideoGridLaunchCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope receiver = (CoroutineScope) scope;
        // As a child of the receiver scope, the collector is cancelled whenever that scope is
        // cancelled.
        BuildersKt.launch(receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoStateCollector(activity, null));
        return Unit.INSTANCE;
    }

    public final HashTagVideoGridActivity activity;

    public HashTagVideoGridLaunchCoroutine(HashTagVideoGridActivity hashTagVideoGridActivity, Continuation cont) {
        super(2, cont);
        activity = hashTagVideoGridActivity;
    }
}
