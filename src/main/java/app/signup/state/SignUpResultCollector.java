/*
 * Flow collector for BaseResult values. A Failure passes its ResponseException to the view model's
 * handleException. A Success runs OnSignUpResultCoroutine on the IO dispatcher and waits for it.
 * SuccessNoData and other subtypes end with Unit.
 */
package app.signup.state;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;

public final class SignUpResultCollector implements FlowCollector {
    public final SignUpViewModel viewModel;

    public SignUpResultCollector(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        Object asyncResult;
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            viewModel.handleException(exception);
            asyncResult = Unit.INSTANCE;
        } else if (result instanceof BaseResult.Success) {
            // withContext suspends emit until the coroutine ends; a COROUTINE_SUSPENDED marker
            // goes straight back to the caller so it suspends as well.
            asyncResult = BuildersKt.withContext(Dispatchers.getIO(), new OnSignUpResultCoroutine(result, null, viewModel), completion);
            if (asyncResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return asyncResult;
            }
        } else {
            if (!(result instanceof BaseResult.SuccessNoData)) return Unit.INSTANCE;
            asyncResult = Unit.INSTANCE;
        }
        return asyncResult;
    }
}
