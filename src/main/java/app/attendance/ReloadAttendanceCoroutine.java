/*
 * A suspend lambda with a FlowCollector receiver that sends the AttendanceLoading singleton
 * through AttendanceViewModel.sendEvent and completes. The collector is cast in invoke but neither
 * stored nor emitted to, so create needs only the view model.
 */
package app.attendance;

import app.attendance.event.AttendanceLoading;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

public final class ReloadAttendanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AttendanceViewModel viewModel;

    public ReloadAttendanceCoroutine(
            AttendanceViewModel viewModel,
            Continuation continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The value argument is discarded; each new instance carries just the view model.
        return new ReloadAttendanceCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ReloadAttendanceCoroutine)
                create((FlowCollector) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        AttendanceViewModel attendanceViewModel = viewModel;
        // A shared singleton, so every run sends the same event object.
        AttendanceLoading attendanceLoading = AttendanceLoading.INSTANCE;

        // Sent on the dispatcher of the flow that runs this lambda, with no context switch.
        attendanceViewModel.sendEvent(attendanceLoading);

        return Unit.INSTANCE;
    }
}
