/*
 * Sorts each emitted BaseResult by outcome. A Failure passes its ResponseException to onError. A
 * Success runs AttendanceStatusHandler on Dispatchers.IO via withContext. SuccessNoData and any
 * other subtype are ignored.
 */
package app.attendance;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

public final class AttendanceStatusCollector implements FlowCollector {

    /**
     * Declared as Function1, but only a ShowErrorReference can be passed in through the
     * constructor.
     */
    public final Function1 onError;
    public final AttendanceViewModel viewModel;

    public AttendanceStatusCollector(
            ShowErrorReference function1,
            AttendanceViewModel attendanceViewModel
    ) {
        onError = function1;
        viewModel = attendanceViewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {

        // Emitting anything other than a BaseResult throws ClassCastException here.
        BaseResult baseResult = (BaseResult) o;

        if(baseResult instanceof BaseResult.Failure) {

            ResponseException exception = ((BaseResult.Failure) baseResult).getException();

            // Called on the collector's own dispatcher; only the Success path moves to IO.
            onError.invoke(exception);

        } else if(baseResult instanceof BaseResult.Success) {

            // Handle the posted status on another dispatcher
            Object result = BuildersKt.withContext(
                    Dispatchers.getIO(),
                    new AttendanceStatusHandler(baseResult, null, viewModel),
                    continuation
            );

            // If withContext suspended, the marker is passed up so the flow can resume this emit
            // later; a finished handler falls through to Unit.
            if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }

        } else if(baseResult instanceof BaseResult.SuccessNoData) {
            // no-op
        }

        return Unit.INSTANCE;
    }
}
