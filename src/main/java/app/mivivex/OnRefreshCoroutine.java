/*
 * Suspend lambda taking a FlowCollector and a continuation; create builds a fresh instance bound
 * to the same MiviVexViewModel, and invoke runs that instance's body straight away. The body never
 * suspends, returning Unit after a single call to notifyLoadingMore.
 */
package app.mivivex;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

/**
 * Shows the view model's load-more row as the flow starts collecting; the collector argument is not
 * used.
 */
public final class OnRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MiviVexViewModel viewModel;

    public OnRefreshCoroutine(MiviVexViewModel miviVexViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = miviVexViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OnRefreshCoroutine) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure, so notifyLoadingMore runs only on
        // a normal start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.notifyLoadingMore();
        return Unit.INSTANCE;
    }
}
