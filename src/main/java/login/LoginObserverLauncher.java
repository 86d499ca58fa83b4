/*
 * Receives a CoroutineScope and starts two sibling coroutines in it for the captured
 * LoginActivity: LoginStateObserverCoroutine and LoadingObserverCoroutine. Neither launch is
 * awaited, so the two run concurrently and the lambda completes right after starting them.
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

public final class LoginObserverLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $this_initService;
    /**
     * Filled by create from the first invoke argument; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;

    public LoginObserverLauncher(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        $this_initService = loginActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginObserverLauncher loginObserverLauncher = new LoginObserverLauncher($this_initService, continuation);
        loginObserverLauncher.scope = obj;
        return loginObserverLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoginObserverLauncher) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        LoginActivity loginActivity = $this_initService;
        // Both children use the scope's own context unchanged and start by default, so cancelling
        // that scope cancels both of them.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginStateObserverCoroutine(loginActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingObserverCoroutine(loginActivity, null));
        return Unit.INSTANCE;
    }
}
