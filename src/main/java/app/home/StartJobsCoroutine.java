package app.home;

import kotlin.Unit;

import ly.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Hands FlowCollectCoroutine, ObserveLiveDataCoroutine and StateCollectCoroutine, in that order,
 * to BuildersKt.m with the received scope. Returns Unit without suspending.
 */
public final class StartJobsCoroutine extends SuspendLambda implements Function2 {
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
        BuildersKt.m(coroutineScope, null, 0, new FlowCollectCoroutine(owner, null), 3);
        BuildersKt.m(coroutineScope, null, 0, new ObserveLiveDataCoroutine(owner, null), 3);
        BuildersKt.m(coroutineScope, null, 0, new StateCollectCoroutine(owner, null), 3);
        return Unit.INSTANCE;
    }
}
