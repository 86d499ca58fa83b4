/*
 * Starts the maintenance activity's event, state and alert collectors in a given coroutine scope,
 * each launched as its own child coroutine. create stores the scope, and invokeSuspend reads it
 * back and launches all three without waiting. The body therefore returns Unit at once, while the
 * collectors keep running until the scope is cancelled.
 */
package app.maintenance;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.activities.maintenance.MaintenanceActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MaintenanceLaunchContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back, so it must be set
     * before the body runs.
     */
    public Object L$0;
    public final MaintenanceActivity this$0;

    public MaintenanceLaunchContinuation(MaintenanceActivity maintenanceActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = maintenanceActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MaintenanceLaunchContinuation maintenanceLaunchContinuation = new MaintenanceLaunchContinuation(this.this$0, continuation);
        maintenanceLaunchContinuation.L$0 = obj;
        return maintenanceLaunchContinuation;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The scope reaches the body only through create, which is why invoke goes through it
        // instead of calling invokeSuspend on this instance.
        return ((MaintenanceLaunchContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        MaintenanceActivity maintenanceActivity = this.this$0;
        // Separate launches keep the collectors independent, so one that suspends while collecting
        // does not hold up the others.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceEventCollector(maintenanceActivity));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceStateCollector(maintenanceActivity));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceAlertCollector(maintenanceActivity));
        return Unit.INSTANCE;
    }
}
