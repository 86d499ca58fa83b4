/*
 * A flow collector for the OTP request that handles each emitted BaseResult by variant. A Success
 * suspends the collector until OtpSaveTask's body returns on the IO dispatcher. A Failure is
 * handed off without suspending, and SuccessNoData or any other value just returns Unit.
 */
package app.otp;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import otp.OtpErrorHandler;

/**
 * OtpResultEmitter:
 *
 * - If result is Failure -> invoke errorHandler with the exception
 * - If result is Success -> run OtpSaveTask inside BuildersKt.withContext on the IO dispatcher
 */
public final class OtpResultEmitter implements FlowCollector {

    /**
     * The field is typed as a plain Function1, while the constructor only accepts an
     * OtpErrorHandler.
     */
    public final Function1 errorHandler;
    public final OtpViewModel viewModel;

    public OtpResultEmitter(OtpErrorHandler errorHandler, OtpViewModel viewModel) {
        this.errorHandler = errorHandler;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;

        if (result instanceof BaseResult.Failure) {
            BaseResult.Failure failure = (BaseResult.Failure) result;
            ResponseException exception = failure.getException();
            this.errorHandler.invoke(exception);
        } else if (result instanceof BaseResult.Success) {
            Object withContextResult =
                BuildersKt.withContext(Dispatchers.getIO(), new OtpSaveTask(
                    result,
                    null,
                    this.viewModel), continuation);
            // Passing COROUTINE_SUSPENDED up lets the caller suspend along with withContext.
            // Otherwise the task's result is dropped and Unit is returned.
            return withContextResult == CoroutineSingletons.COROUTINE_SUSPENDED ? withContextResult : Unit.INSTANCE;
        } else if (result instanceof BaseResult.SuccessNoData) {
            // nothing to do for a success without data
        }

        return Unit.INSTANCE;
    }
}
