/*
 * Two-argument suspend lambda that ignores its FlowCollector argument and passes the boxed int 1
 * to the view model's stepState.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SignUpWelcomeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpViewModel viewModel;

    public SignUpWelcomeCollector(SignUpViewModel model, Continuation completion) {
        super(2, completion);
        this.viewModel = model;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SignUpWelcomeCollector(viewModel, completion);
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        // create keeps only the view model, so each invoke runs a new instance's body right away
        // on the caller's continuation.
        return ((SignUpWelcomeCollector) create((FlowCollector) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.stepState.i(Boxing.boxInt(1));
        return Unit.INSTANCE;
    }
}
