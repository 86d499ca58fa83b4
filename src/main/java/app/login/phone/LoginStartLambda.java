/*
 * Hides the soft keyboard for the phone login activity whenever it is invoked with a LoginEvent.
 * Each invoke goes through create to get a new instance that holds only the activity, runs that
 * instance's body once and returns Unit, whatever the event contains.
 */
package app.login.phone;

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.UiUtils;

public final class LoginStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithPhoneActivity activity;

    public LoginStartLambda(LoginWithPhoneActivity loginWithPhoneActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginWithPhoneActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The event argument is not stored; only the activity carries over to the new instance.
        return new LoginStartLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null obj of any type other than LoginEvent fails this cast.
        LoginStartLambda loginStartLambda = (LoginStartLambda) create((LoginEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loginStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // hideKeyboard receives the same activity for both of its parameters.
        UiUtils.hideKeyboard(this.activity, this.activity);
        return Unit.INSTANCE;
    }
}
