/*
 * Run under withContext by AttendanceStatusCollector for a Success result. It reads the payload as
 * a boolean, wraps it in a PostAttendanceResult and sends that event through the view model. The
 * result and view model are fixed at construction. create copies both into a new instance and
 * ignores the CoroutineScope argument.
 */
package app.attendance;

import io.ixteto.core.data.model.BaseResult;

import app.attendance.event.PostAttendanceResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class AttendanceStatusHandler extends SuspendLambda
            implements Function2<Object, Object, Object> {

    /**
     * Must be a BaseResult.Success whose data is a Boolean; the casts in invokeSuspend throw
     * otherwise.
     */
    public final BaseResult result;

    public final AttendanceViewModel viewModel;

    public AttendanceStatusHandler(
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
        // The value argument, the CoroutineScope from withContext, is not stored.
        return new AttendanceStatusHandler(
                result,
                continuation,
                viewModel
        );
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((AttendanceStatusHandler)
                create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        BaseResult.Success success = (BaseResult.Success) result;

        // Unboxing throws NullPointerException on null data and ClassCastException on a
        // non-Boolean payload.
        boolean isSuccess = (boolean) success.getData();

        PostAttendanceResult response = new PostAttendanceResult(isSuccess);

        AttendanceViewModel attendanceViewModel = viewModel;

        // Runs on the dispatcher withContext selected, which is Dispatchers.IO in
        // AttendanceStatusCollector.
        attendanceViewModel.sendEvent(response);

        return Unit.INSTANCE;
    }
}
