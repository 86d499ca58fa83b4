/*
 * Body run on the IO dispatcher for a successful maintenance result. It takes the MaintenanceInfo
 * from the Success data and launches a MaintenanceEmitter for the view model in the scope it was
 * given. Because that launch targets the stored scope rather than the withContext block's own
 * scope, withContext returns without waiting for the emitter to finish.
 */
package app.maintenance;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import app.inbox2.MaintenanceInfo;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MaintenanceResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final MaintenanceViewModel presenter;
    /**
     * Holds the CoroutineScope the emitter is launched in, passed down from the result collector.
     */
    public final CoroutineScope flow;

    public MaintenanceResultContinuation(BaseResult baseResult, Continuation continuation, CoroutineScope coroutineScope, MaintenanceViewModel maintenanceViewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.flow = coroutineScope;
        this.presenter = maintenanceViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaintenanceResultContinuation(this.result, continuation, this.flow, this.presenter);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create discards the scope passed here and copies the stored fields instead.
        MaintenanceResultContinuation maintenanceResultContinuation = (MaintenanceResultContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        maintenanceResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The result must be a Success holding a MaintenanceInfo, or a ClassCastException follows;
        // the collector's Success check guards the first half.
        MaintenanceInfo maintenanceInfo = (MaintenanceInfo) ((BaseResult.Success) this.result).getData();
        MaintenanceViewModel maintenanceViewModel = this.presenter;
        BuildersKt.launch(this.flow, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceEmitter(maintenanceViewModel, maintenanceInfo));
        return Unit.INSTANCE;
    }
}
