/*
 * A suspend lambda with a FlowCollector receiver that calls AttendanceViewModel.refresh once and
 * completes. The collector handed to invoke is only cast, not kept, so create rebuilds the lambda
 * from the view model alone.
 */
package app.attendance;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

public final class AttendanceRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AttendanceViewModel viewModel;

    public AttendanceRefreshCoroutine(
            AttendanceViewModel viewModel,
            Continuation continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; the view model is the only state carried into the new
        // instance.
        return new AttendanceRefreshCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((AttendanceRefreshCoroutine)
                create((FlowCollector) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(value);

        AttendanceViewModel attendanceViewModel = viewModel;

        // Nothing is emitted to the collector; the lambda returns Unit straight after refresh.
        attendanceViewModel.refresh();

        return Unit.INSTANCE;
    }
}
