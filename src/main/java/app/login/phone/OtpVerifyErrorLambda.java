/*
 * Handles an error thrown during OTP verification for the phone login view model. invoke takes a
 * flow collector and a Throwable, copies the error into a new instance and runs its body, always
 * returning Unit. Both bodies hide loading first. Variant 0 then sorts the error: invalid
 * credentials queue an invalid-OTP message, an invalid user sends InvalidUserEvent, and anything
 * else, including null, goes to handleError. Every other variant passes the error straight to
 * handleError.
 */
package app.login.phone;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import q9.CoroutineLauncher;
import io.ixteto.th.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class OtpVerifyErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * 0 chooses the Firebase-specific handling; any other value gets the plain handleError path.
     */
    public final int variant;
    public final LoginPhoneViewModel viewModel;
    /**
     * Set only on the copies made by invoke; the template's value is never read.
     */
    public Throwable error;

    public OtpVerifyErrorLambda(int i, LoginPhoneViewModel loginViewModel2, Continuation continuation) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = loginViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        LoginPhoneViewModel loginViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable th = this.error;
                // Runs before any branch, so the loading state is cleared whichever way the error
                // is handled.
                loginViewModel2.hideLoading();
                if (th instanceof FirebaseAuthInvalidCredentialsException) {
                    // Launched through the view model, so this returns without waiting for the
                    // invalid-OTP message to be emitted.
                    CoroutineLauncher.launch(loginViewModel2, (scope, continuation) -> EmitIntegerJobKt.EmitIntegerJob(loginViewModel2, R.string.invalid_otp, (Continuation) continuation));
                    return unit;
                } else if (th instanceof FirebaseAuthInvalidUserException) {
                    loginViewModel2.sendEvent(InvalidUserEvent.INSTANCE);
                    return unit;
                } else {
                    // Also reached when th is null, since instanceof is false for null.
                    loginViewModel2.handleError(th);
                    return unit;
                }
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable th2 = this.error;
                loginViewModel2.hideLoading();
                loginViewModel2.handleError(th2);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Both branches call the typed overload, which picks the behaviour from variant;
                // arguments of other types throw ClassCastException.
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        LoginPhoneViewModel loginViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                // The result of invokeSuspend is discarded, and Unit is returned even though the
                // launch in variant 0 may still be pending.
                OtpVerifyErrorLambda otpVerifyErrorLambda = new OtpVerifyErrorLambda(0, loginViewModel2, continuation);
                otpVerifyErrorLambda.error = th;
                otpVerifyErrorLambda.invokeSuspend(unit);
                return unit;
            default:
                // Any non-zero variant is normalised to 1 in the copy.
                OtpVerifyErrorLambda otpVerifyErrorLambda2 = new OtpVerifyErrorLambda(1, loginViewModel2, continuation);
                otpVerifyErrorLambda2.error = th;
                otpVerifyErrorLambda2.invokeSuspend(unit);
                return unit;
        }
    }
}
