/*
 * A three-argument suspend lambda shaped like a flow error handler. invoke receives a
 * FlowCollector and a Throwable, builds a fresh instance with the same view model, stores the
 * Throwable and runs invokeSuspend. invokeSuspend passes the Throwable to handleLoginFailure under
 * a provider name picked by mode. The collector argument is never used.
 */
package login;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** Reports a login flow error to the view model: mode 0 for Kakao, any other mode for LINE. */
public final class SocialLoginErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the new instance just before invokeSuspend reads it; it stays null on an
     * instance that was only constructed.
     */
    public Throwable throwable;
    public final int mode;
    public final LoginViewModel $this_handleSocialLogin;

    public SocialLoginErrorHandler(Continuation continuation, LoginViewModel loginViewModel, int mode) {
        super(3, continuation);
        this.mode = mode;
        $this_handleSocialLogin = loginViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        return invoke((FlowCollector) collector, (Throwable) throwable, (Continuation) continuation);
    }

    public final Object invoke(FlowCollector collector, Throwable throwable, Continuation continuation) {
        SocialLoginErrorHandler socialLoginErrorHandler;
        // Any mode other than 0 becomes 1 in the copy. Both values map to "line" in invokeSuspend,
        // so the reported provider does not change.
        switch (mode) {
            case 0:
                socialLoginErrorHandler = new SocialLoginErrorHandler(continuation, $this_handleSocialLogin, 0);
                break;
            default:
                socialLoginErrorHandler = new SocialLoginErrorHandler(continuation, $this_handleSocialLogin, 1);
                break;
        }
        socialLoginErrorHandler.throwable = throwable;
        return socialLoginErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        switch (mode) {
            case 0:
                $this_handleSocialLogin.handleLoginFailure("kakao", throwable);
                break;
            default:
                $this_handleSocialLogin.handleLoginFailure("line", throwable);
                break;
        }
        return Unit.INSTANCE;
    }
}
