/*
 * Sets the phone login activity's submit button enabled or disabled from a Boolean it receives.
 * invoke passes the Boolean to create, which builds a fresh copy holding the activity and the
 * flag; invoke then runs that copy's body once and returns Unit.
 */
package app.login.phone;

import app.binding.LoginPhoneBindingBase;
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoginEnableButtonLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithPhoneActivity activity;
    /**
     * Set only on copies made by create; the template instance keeps the default false.
     */
    public boolean enabled;

    public LoginEnableButtonLambda(LoginWithPhoneActivity loginWithPhoneActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginWithPhoneActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LoginEnableButtonLambda loginEnableButtonLambda = new LoginEnableButtonLambda(this.activity, continuation);
        loginEnableButtonLambda.enabled = ((Boolean) obj).booleanValue();
        return loginEnableButtonLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a non-null Boolean, or the cast or unboxing throws before anything runs.
        LoginEnableButtonLambda loginEnableButtonLambda = (LoginEnableButtonLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loginEnableButtonLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only for a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        // The binding is cast to LoginPhoneBindingBase, so the activity's binding must be that
        // type for the button update to work.
        LoginWithPhoneActivity loginWithPhoneActivity = this.activity;
        ((LoginPhoneBindingBase) loginWithPhoneActivity.getBinding()).submitButton.setEnabled(z);
        return Unit.INSTANCE;
    }
}
