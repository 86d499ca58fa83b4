/*
 * Logs the current user out of the Facebook SDK inside a coroutine and completes with Unit whether
 * or not the logout throws.
 */
package login;

import com.facebook.login.LoginManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FacebookLogoutLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Has no completion continuation; invoke binds one by calling create, which builds a new
     * instance.
     */
    public FacebookLogoutLambda() {
        super(2, null);
    }

    public FacebookLogoutLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FacebookLogoutLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FacebookLogoutLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the try, so the catch below cannot
        // swallow it.
        ResultKt.throwOnFailure(obj);
        try {
            LoginManager.Companion.getInstance().logOut();
        } catch (Exception unused) {
            // Logout failures are ignored.
        }
        return Unit.INSTANCE;
    }
}
