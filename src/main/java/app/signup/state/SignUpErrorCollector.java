package app.signup.state;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;

import app.crashlytics.CrashReporter;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;

/**
 * Flow collector for BaseResult values. A Failure records the message "SignUpSaveUserError" with
 * the stored email. A Success runs SignUpSuccessHandler on the IO dispatcher and waits for it. Any
 * other value ends with Unit.
 */
public final class SignUpErrorCollector implements FlowCollector {
    public final String emailTag;
    public final SignUpViewModel viewModel;

    public SignUpErrorCollector(SignUpViewModel viewModel, String email) {
        this.emailTag = email;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        Object errorCollector;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            // The email given to the constructor goes to CrashReporter as the second argument.
            CrashReporter.recordMessage("SignUpSaveUserError", emailTag);
            errorCollector = Unit.INSTANCE;
        } else if (result instanceof BaseResult.Success) {
            // If withContext reports COROUTINE_SUSPENDED, the marker is returned so emit suspends
            // too; otherwise the handler's own result is returned.
            errorCollector = BuildersKt.withContext(Dispatchers.getIO(), new SignUpSuccessHandler(result, null, viewModel), completion);
            if (errorCollector == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return errorCollector;
            }
        } else {
            if (!(result instanceof BaseResult.SuccessNoData)) return Unit.INSTANCE;
            errorCollector = Unit.INSTANCE;
        }
        return errorCollector;
    }
}
