/*
 * Three-argument suspend block over a Boolean flow collector and a Throwable. It ignores the
 * collector, emits nothing, and passes the throwable to showError on the captured SignUpViewModel.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class SignUpErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Boolean>, Throwable, Continuation<? super Unit>, Object> {
    /**
     * invoke sets this before invokeSuspend runs; it holds the throwable to report.
     */
    public Throwable L$0;
    // Which call site created this handler; every variant behaves the same.
    public final int variant;
    public final SignUpViewModel $this_SignUpErrorHandler;

    public SignUpErrorHandler(int variant, SignUpViewModel signUpViewModel, Continuation continuation) {
        super(3, continuation);
        this.variant = variant;
        this.$this_SignUpErrorHandler = signUpViewModel;
    }

    @Override
    public final Object invoke(FlowCollector<? super Boolean> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // Builds a fresh instance per call instead of going through create, copying variant and
        // the view model and storing the throwable.
        SignUpErrorHandler signUpErrorHandler = new SignUpErrorHandler(this.variant, this.$this_SignUpErrorHandler, continuation);
        signUpErrorHandler.L$0 = th;
        return signUpErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // The error goes to showError as is, with no wrapping and no filtering by type.
        this.$this_SignUpErrorHandler.showError(this.L$0);
        return unit;
    }
}
