/*
 * Collects BaseResult values. For a Success, it switches to the IO dispatcher to launch the
 * maintenance emitter in the stored scope. Failure and SuccessNoData values are inspected but lead
 * to no action.
 */
package app.maintenance;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

public final class MaintenanceResultCollector implements FlowCollector {
    public final MaintenanceViewModel presenter;
    public final CoroutineScope scope;

    public MaintenanceResultCollector(CoroutineScope coroutineScope, MaintenanceViewModel maintenanceViewModel) {
        this.scope = coroutineScope;
        this.presenter = maintenanceViewModel;
    }

    // Only successful results with data are handled; failures and empty results are ignored.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any emitted value that is not a BaseResult throws ClassCastException here.
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
        } else if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new MaintenanceResultContinuation(baseResult, null, this.scope, this.presenter), continuation);
            // If withContext suspended, that marker is returned so the flow waits for it to resume
            // before taking the next value; otherwise emit falls through to Unit.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else {
            boolean z = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
