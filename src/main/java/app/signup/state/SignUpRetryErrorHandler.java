/*
 * Suspend block of the same shape as SignUpErrorHandler but over an Integer collector. It drops
 * both the collector and the throwable and calls retry on the captured SignUpViewModel instead of
 * reporting the error.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class SignUpRetryErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Integer>, Throwable, Continuation<? super Unit>, Object> {
    // Which call site created this handler; every variant behaves the same.
    public final int variant;
    public final SignUpViewModel $this_SignUpRetryErrorHandler;

    public SignUpRetryErrorHandler(int variant, SignUpViewModel signUpViewModel, Continuation continuation) {
        super(3, continuation);
        this.variant = variant;
        this.$this_SignUpRetryErrorHandler = signUpViewModel;
    }

    @Override
    public final Object invoke(FlowCollector<? super Integer> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // Unlike SignUpErrorHandler, no field keeps the throwable, so retry gets no information
        // about what failed.
        return new SignUpRetryErrorHandler(this.variant, this.$this_SignUpRetryErrorHandler, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // Each invocation calls retry exactly once and then completes.
        this.$this_SignUpRetryErrorHandler.retry();
        return unit;
    }
}
