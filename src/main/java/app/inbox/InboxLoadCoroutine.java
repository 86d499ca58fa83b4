/*
 * Block run with a CoroutineScope receiver that starts InboxMainFlowCollector for the activity as
 * a child launch. It returns Unit without waiting for that launch.
 */
package app.inbox;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.inbox.main.InboxMainActivity;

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
 * Launches {@link InboxMainFlowCollector} in the receiving scope.
 */
public final class InboxLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        InboxLoadCoroutine loadCoroutine = new InboxLoadCoroutine(activity, continuation);
        // invokeSuspend is called with Unit, so the receiver scope has to be kept here for the
        // launch.
        loadCoroutine.scope = value;
        return loadCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((InboxLoadCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The collector is passed straight in as the launch block, so it lasts as long as the
        // receiver scope and is cancelled with it; a stored value that is not a CoroutineScope
        // makes the cast throw.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InboxMainFlowCollector(activity));
        return Unit.INSTANCE;
    }

    public final InboxMainActivity activity;

    public InboxLoadCoroutine(InboxMainActivity inboxMainActivity, Continuation cont) {
        super(2, cont);
        activity = inboxMainActivity;
    }
}
