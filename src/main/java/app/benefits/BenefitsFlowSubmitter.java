/*
 * Sends the OnShowRefresh event to the view model each time the body runs. The FlowCollector it is
 * given as its first argument is not used: create builds a fresh copy bound to the same view
 * model, and invoke runs that copy's body straight away and returns Unit.
 */
package app.benefits;

import feed.events.OnShowRefresh;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class BenefitsFlowSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BenefitsViewModel viewModel;

    public BenefitsFlowSubmitter(BenefitsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new BenefitsFlowSubmitter(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final BenefitsFlowSubmitter submitter = (BenefitsFlowSubmitter) create((FlowCollector) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // OnShowRefresh is a singleton, so every run sends the same instance.
        final OnShowRefresh event = OnShowRefresh.INSTANCE;
        viewModel.sendEvent(event);
        return Unit.INSTANCE;
    }
}
