/*
 * Starts six collectors for one benefits fragment, each as its own child coroutine in the given
 * scope. Launch order sets the order in which they are scheduled, not the order in which they
 * progress or finish, since each runs independently. create stores the scope on a fresh copy and
 * invoke runs it at once. The body returns as soon as all six are launched and cancelling the
 * scope cancels them all.
 */
package app.benefits;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BenefitsLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create and cast back to CoroutineScope in invokeSuspend.
     */
    public Object scope;

    public final BenefitsFragment fragment;

    public BenefitsLoadCollector(BenefitsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        final BenefitsLoadCollector collector = new BenefitsLoadCollector(fragment, continuation);
        collector.scope = o;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final BenefitsLoadCollector collector = (BenefitsLoadCollector) create((CoroutineScope) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final BenefitsFragment fragment = this.fragment;
        // Each collector is built with a null continuation; the real one is supplied when launch
        // starts the coroutine, and all six share the same fragment.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , new BenefitsChannelCollector(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , new BenefitsFlowCollector(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , new PointsStateCollector(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , new PointsCollector(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , new ToggleVisibilityCollector(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , new ToggleEnabledCollector(fragment, null));
        return Unit.INSTANCE;
    }
}
