/*
 * Run on Dispatchers.IO by AttendanceResultCollector for a Success result. It stores the loaded
 * AttendanceData in the view model's attendanceState, then sends the AttendanceResponse event. The
 * stored value is a new AttendanceData built from the payload's completion flag and weekly
 * attendances, not the payload object itself. The result and view model come from the constructor,
 * and create copies them while ignoring the scope argument.
 */
package app.attendance;

import io.ixteto.core.data.model.AttendanceData;
import io.ixteto.core.data.model.BaseResult;

import app.attendance.event.AttendanceResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class AttendanceSuccessHandler extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Expected to be a BaseResult.Success carrying AttendanceData; other shapes throw at the casts
     * in invokeSuspend.
     */
    public final BaseResult result;

    public final AttendanceViewModel viewModel;

    public AttendanceSuccessHandler(
            BaseResult baseResult,
            Continuation continuation,
            AttendanceViewModel attendanceViewModel
    ) {
        super(2, continuation);
        result = baseResult;
        viewModel = attendanceViewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new AttendanceSuccessHandler(
                result,
                continuation,
                viewModel
        );
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((AttendanceSuccessHandler)
                create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        BaseResult.Success success = (BaseResult.Success) result;

        // A null payload passes this cast but throws NullPointerException on the isTodayCompleted
        // call.
        AttendanceData attendanceData = (AttendanceData) success.getData();

        AttendanceViewModel attendanceViewModel = viewModel;

        boolean isTodayCompleted = attendanceData.isTodayCompleted();

        // The state is set before the event is sent, so code that reads attendanceState on
        // receiving AttendanceResponse already sees the new data.
        attendanceViewModel.attendanceState.setValue(
                new AttendanceData(
                        isTodayCompleted,
                        attendanceData.getWeeklyAttendances()
                )
        );

        // Unlike PostAttendanceResult, this event is a singleton and carries no data.
        attendanceViewModel.sendEvent(
                AttendanceResponse.INSTANCE
        );

        return Unit.INSTANCE;
    }
}
