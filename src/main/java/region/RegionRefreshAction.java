/*
 * A suspend lambda with a FlowCollector receiver that calls refresh on the captured view model and
 * then completes. The collector itself is ignored.
 */
package region;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegionRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegionViewModel $viewModel;

    public RegionRefreshAction(RegionViewModel regionViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = regionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is carried over; the FlowCollector argument is not stored.
        RegionRefreshAction RegionRefreshAction = new RegionRefreshAction(this.$viewModel, continuation);
        return RegionRefreshAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegionRefreshAction refreshAction = (RegionRefreshAction) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit here and never suspends, so discarding its value and
        // returning Unit gives the same result.
        refreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // refresh is called synchronously on whatever thread runs this lambda.
        $viewModel.refresh();
        return Unit.INSTANCE;
    }
}
