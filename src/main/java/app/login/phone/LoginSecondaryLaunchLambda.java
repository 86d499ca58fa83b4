/*
 * Given a CoroutineScope, starts two collectors for the phone login activity as separate child
 * coroutines and returns at once. invoke passes the scope to create, which stores it on a new
 * copy. That copy's invokeSuspend makes both launches, and the two collectors then run and are
 * cancelled together with the scope.
 */
package app.login.phone;

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class LoginSecondaryLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithPhoneActivity activity;
    /**
     * Set only on copies from create and cast back in invokeSuspend; on the template it stays
     * null.
     */
    public Object scope;

    public LoginSecondaryLaunchLambda(LoginWithPhoneActivity loginWithPhoneActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginWithPhoneActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LoginSecondaryLaunchLambda loginSecondaryLaunchLambda = new LoginSecondaryLaunchLambda(this.activity, continuation);
        loginSecondaryLaunchLambda.scope = obj;
        return loginSecondaryLaunchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or null, otherwise the cast throws ClassCastException.
        LoginSecondaryLaunchLambda loginSecondaryLaunchLambda = (LoginSecondaryLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loginSecondaryLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // each collector runs as its own child job of the scope
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ViewModelFlowCollectorKt.ViewModelFlowCollector(this.activity, continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResendFlowCollectorKt.ResendFlowCollector(this.activity, continuation));
        // Returns before either collector has done any work.
        return Unit.INSTANCE;
    }
}
