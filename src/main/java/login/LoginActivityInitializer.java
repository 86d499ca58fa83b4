/*
 * A suspend lambda that passes its captured LoginActivity as both arguments to
 * ActivityHelper.handle and then completes with Unit. invoke ignores its first argument and runs a
 * fresh copy made by create.
 */
package login;

import io.ixteto.ui.v2.login.LoginActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.imageloader.ActivityHelper;

public final class LoginActivityInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $this_initService;

    public LoginActivityInitializer(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        $this_initService = loginActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginActivityInitializer($this_initService, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoginActivityInitializer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrowing a failed resume result first means ActivityHelper.handle is skipped when the
        // coroutine is resumed with an exception.
        ResultKt.throwOnFailure(obj);
        ActivityHelper.handle($this_initService, $this_initService);
        return Unit.INSTANCE;
    }
}
