/*
 * Given a CoroutineScope, starts two child coroutines in it that run BenefitsEffectCollector and
 * BenefitsPointsCollector for the same fragment. create stores the scope on a fresh copy, and
 * invoke runs that copy at once. The body returns as soon as both are launched and does not wait
 * for them, so they run concurrently and are cancelled along with the scope.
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

public final class BenefitsLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the scope that was passed in; invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;

    public final BenefitsFragment fragment;

    public BenefitsLaunchCollector(BenefitsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        final BenefitsLaunchCollector collector = new BenefitsLaunchCollector(fragment, continuation);
        collector.scope = o;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final BenefitsLaunchCollector collector = (BenefitsLaunchCollector) create((CoroutineScope) p1, (Continuation) p2);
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
        // EmptyCoroutineContext adds nothing, so each child takes its dispatcher and parent job
        // from the scope; DEFAULT start schedules it right away.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , (scope, continuation) -> new BenefitsEffectCollector(fragment).invoke(scope, continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT
                , (scope, continuation) -> new BenefitsPointsCollector(fragment).invoke(scope, continuation));
        return Unit.INSTANCE;
    }
}
