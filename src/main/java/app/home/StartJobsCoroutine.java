/*
 * Launches FlowCollectCoroutine, ObserveLiveDataCoroutine and StateCollectCoroutine as three
 * siblings in the scope it receives. It returns Unit as soon as all three are launched, without
 * waiting for any of them. The scope comes in through create, is kept in the scope field and is
 * cast back to CoroutineScope in the body.
 */
package app.home;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StartJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final HomeNavFragment owner;

    public StartJobsCoroutine(HomeNavFragment HomeNavFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = HomeNavFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartJobsCoroutine StartJobsCoroutine = new StartJobsCoroutine(owner, continuation);
        StartJobsCoroutine.scope = obj;
        return StartJobsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartJobsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        // Each launch uses EmptyCoroutineContext and CoroutineStart.DEFAULT, so every child runs
        // in the scope's context and is cancelled with it. The null continuation is replaced when
        // launch builds the running instance through create.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectCoroutine(owner, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLiveDataCoroutine(owner, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateCollectCoroutine(owner, null));
        return Unit.INSTANCE;
    }
}
