/*
 * Handles each BaseResult emitted to it by its outcome. A Failure hands its ResponseException to
 * onError. A Success runs AttendanceSuccessHandler on Dispatchers.IO through withContext.
 * SuccessNoData, or any other subtype, does nothing.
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

public final class AttendanceResultCollector implements FlowCollector {

    public final AttendanceViewModel viewModel;
    /**
     * Typed as a plain Function1, though the constructor only accepts a ShowErrorReference.
     */
    public final Function1 onError;

    public AttendanceResultCollector(
            ShowErrorReference function1,
            AttendanceViewModel attendanceViewModel
    ) {
        onError = function1;
        viewModel = attendanceViewModel;
    }

    @Override
    public final Object emit(
            Object o,
            Continuation continuation
    ) {

        // A value that is not a BaseResult fails this cast with ClassCastException.
        BaseResult baseResult = (BaseResult) o;

        if(baseResult instanceof BaseResult.Failure) {

            ResponseException responseException = ((BaseResult.Failure) baseResult).getException();

            // Runs on the collecting coroutine's dispatcher, unlike the Success branch, which
            // moves to IO.
            onError.invoke(responseException);

        } else if(baseResult instanceof BaseResult.Success) {

            // Handle the loaded data on another dispatcher
            Object result = BuildersKt.withContext(
                    Dispatchers.getIO(),
                    new AttendanceSuccessHandler(baseResult, null, viewModel),
                    continuation
            );

            // When withContext suspends, the marker must be returned so the flow resumes emit
            // later; otherwise the handler already finished and control falls through.
            if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }

        } else if(baseResult instanceof BaseResult.SuccessNoData) {
            // no-op
        }

        return Unit.INSTANCE;
    }
}
