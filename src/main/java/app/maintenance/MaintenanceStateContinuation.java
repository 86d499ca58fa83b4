/*
 * Suspend handler that passes each Boolean it receives to the maintenance activity's showLoading,
 * one call per value.
 */
package app.maintenance;

import io.ixteto.ui.activities.maintenance.MaintenanceActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class MaintenanceStateContinuation extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    /**
     * Unboxed value stored by create and read by invokeSuspend, so each body sees the Boolean from
     * its own call.
     */
    public boolean Z$0;
    public final MaintenanceActivity this$0;

    public MaintenanceStateContinuation(MaintenanceActivity maintenanceActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = maintenanceActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MaintenanceStateContinuation maintenanceStateContinuation = new MaintenanceStateContinuation(this.this$0, continuation);
        maintenanceStateContinuation.Z$0 = ((Boolean) obj).booleanValue();
        return maintenanceStateContinuation;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        // Unboxing a null Boolean here throws NullPointerException before any instance is created.
        return ((MaintenanceStateContinuation) create(Boolean.valueOf(bool.booleanValue()), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.showLoading(this.Z$0);
        return Unit.INSTANCE;
    }
}
