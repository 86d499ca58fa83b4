/*
 * For each MaintenanceInfo it receives, writes the info's time and message into two text views of
 * the maintenance activity's binding, replacing whatever those views showed before.
 */
package app.maintenance;

import app.binding.ButtonTextBinding3;

import io.ixteto.ui.activities.maintenance.MaintenanceActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.inbox2.MaintenanceInfo;

import kotlin.ResultKt;

public final class MaintenanceTimeContinuation extends SuspendLambda implements Function2<MaintenanceInfo, Continuation<? super Unit>, Object> {
    /**
     * Holds the MaintenanceInfo stored by create; invokeSuspend casts it back before using it.
     */
    public Object L$0;
    public final MaintenanceActivity this$0;

    public MaintenanceTimeContinuation(MaintenanceActivity maintenanceActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = maintenanceActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MaintenanceTimeContinuation maintenanceTimeContinuation = new MaintenanceTimeContinuation(this.this$0, continuation);
        maintenanceTimeContinuation.L$0 = obj;
        return maintenanceTimeContinuation;
    }

    @Override
    public final Object invoke(MaintenanceInfo maintenanceInfo, Continuation<? super Unit> continuation) {
        return ((MaintenanceTimeContinuation) create(maintenanceInfo, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MaintenanceInfo maintenanceInfo = (MaintenanceInfo) this.L$0;
        // The activity's binding must be a ButtonTextBinding3, or this cast throws
        // ClassCastException.
        ButtonTextBinding3 buttonTextBinding3 = (ButtonTextBinding3) this.this$0.getBinding();
        // The fields cross over: getTime goes to messageView and getMsg to titleView, so swapping
        // them changes which text appears where.
        buttonTextBinding3.messageView.setText(maintenanceInfo.getTime());
        buttonTextBinding3.titleView.setText(maintenanceInfo.getMsg());
        return Unit.INSTANCE;
    }
}
