/*
 * Two-argument suspend lambda that ignores its FlowCollector argument and calls refresh on the
 * SignUpViewModel it was built with.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SignUpRetryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpViewModel viewModel;

    public SignUpRetryCollector(SignUpViewModel model, Continuation completion) {
        super(2, completion);
        this.viewModel = model;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SignUpRetryCollector(viewModel, completion);
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        // create keeps only the view model, so each invoke makes a fresh instance and runs its
        // body at once.
        return ((SignUpRetryCollector) create((FlowCollector) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reached only if the resume result is not a failure; refresh runs once per invoke.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
