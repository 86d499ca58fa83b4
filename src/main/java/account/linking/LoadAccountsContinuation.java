/*
 * Shows the loading state on the view model and returns Unit. invoke takes a FlowCollector and a
 * continuation, builds a fresh copy bound to that continuation and runs it at once. Nothing is
 * emitted to the collector, and the call does not suspend.
 */
package account.linking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class LoadAccountsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkViewModel viewModel;

    public LoadAccountsContinuation(LinkViewModel linkViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAccountsContinuation(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadAccountsContinuation lambda = (LoadAccountsContinuation) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before loading is shown.
        ResultKt.throwOnFailure(obj);
        viewModel.showLoading();
        return Unit.INSTANCE;
    }
}
