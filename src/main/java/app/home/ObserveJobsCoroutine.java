/*
 * Starts LoadStateCoroutine and ObserveStateCoroutine as two children in the scope it is given and
 * returns at once, without waiting for either. The scope arrives through create and is kept in the
 * scope field; invoke casts the argument to CoroutineScope first.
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

public final class ObserveJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final HomeNavFragment owner;

    public ObserveJobsCoroutine(HomeNavFragment HomeNavFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = HomeNavFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveJobsCoroutine ObserveJobsCoroutine = new ObserveJobsCoroutine(owner, continuation);
        ObserveJobsCoroutine.scope = obj;
        return ObserveJobsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveJobsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        // EmptyCoroutineContext adds nothing, so each child runs in the scope's own context and
        // job and is cancelled with the scope. The null continuation only fills the template
        // instance, because launch builds the running one through create.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStateCoroutine(owner, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateCoroutine(owner, null));
        return Unit.INSTANCE;
    }
}
