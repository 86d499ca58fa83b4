/*
 * Runs after a Success from SignUpErrorCollector. It reads the result's data as a Boolean, and
 * only when that is true it starts a ListLoader through CoroutineLauncher with the view model's
 * AppViewModel. The CoroutineScope given to invoke is not kept.
 */
package app.signup.state;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;

import feed.AppViewModel;
import feed.ListLoader;

import app.util2.CoroutineLauncher;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SignUpSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final SignUpViewModel viewModel;

    public SignUpSuccessHandler(BaseResult result, Continuation completion, SignUpViewModel model) {
        super(2, completion);
        this.result = result;
        this.viewModel = model;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SignUpSuccessHandler(result, completion, viewModel);
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        return ((SignUpSuccessHandler) create((CoroutineScope) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A result that is not Success, or data that is not a Boolean, throws ClassCastException;
        // null data throws NullPointerException.
        boolean isSuccessful = (boolean) ((BaseResult.Success) this.result).getData();
        if (isSuccessful) {
            AppViewModel appViewModel = viewModel.appViewModel;
            // The same AppViewModel is passed both to the launcher and to ListLoader's
            // constructor; when the data is false nothing is launched.
            CoroutineLauncher.launch(appViewModel, new ListLoader(appViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
