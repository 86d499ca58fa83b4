/*
 * Suspend lambda that calls refresh on the maintenance view model each time it is invoked with a
 * flow collector and a continuation. The collector is not used, and refresh runs synchronously, so
 * the result is always Unit.
 */
package app.maintenance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

public final class MaintenanceRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaintenanceViewModel presenter;

    public MaintenanceRefreshContinuation(MaintenanceViewModel maintenanceViewModel, Continuation continuation) {
        super(2, continuation);
        this.presenter = maintenanceViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Drops the incoming argument, so each new instance carries only the view model.
        return new MaintenanceRefreshContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a FlowCollector and a Continuation; the body then runs directly on the
        // new instance.
        MaintenanceRefreshContinuation continuation2 = (MaintenanceRefreshContinuation) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.presenter.refresh();
        return Unit.INSTANCE;
    }
}
