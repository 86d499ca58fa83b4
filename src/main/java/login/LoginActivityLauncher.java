/*
 * A suspend lambda that receives a CoroutineScope and launches a LoginStateObserver for the
 * captured LoginActivity in it, completing without waiting for that child. create keeps the scope
 * argument, so the launch happens in the scope the lambda is invoked with.
 */
package login;

import io.ixteto.ui.v2.login.LoginActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class LoginActivityLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $this_addOnNewIntent;
    /**
     * Set only by create, from the lambda's first argument. It must be a CoroutineScope, or the
     * cast in invokeSuspend fails.
     */
    public Object scope;

    public LoginActivityLauncher(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        $this_addOnNewIntent = loginActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginActivityLauncher loginActivityLauncher = new LoginActivityLauncher($this_addOnNewIntent, continuation);
        loginActivityLauncher.scope = obj;
        return loginActivityLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoginActivityLauncher) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the child right away.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginStateObserver($this_addOnNewIntent, null));
        return Unit.INSTANCE;
    }
}
