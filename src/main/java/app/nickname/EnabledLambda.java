/*
 * A suspend lambda that receives a Boolean and applies it to the activity binding's enabled state.
 * create unboxes the argument into the enabled field, invoke calls create and then invokeSuspend,
 * and invokeSuspend calls setEnabled with the stored value before returning Unit without
 * suspending.
 */
package app.nickname;

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity;
import app.binding.EditProfileBindingBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class EnabledLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final EditProfileNickNameActivity activity;

    public EnabledLambda(EditProfileNickNameActivity editProfileNickNameActivity, Continuation continuation) {
        super(2, continuation);
        activity = editProfileNickNameActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnabledLambda enabledLambda = new EnabledLambda(activity, continuation);
        // The cast and unboxing throw if the argument is not a Boolean, or is null.
        enabledLambda.enabled = ((Boolean) obj).booleanValue();
        return enabledLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Boxes the value again because create takes an Object; create unboxes it back into
        // enabled.
        return ((EnabledLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        int defaultValue = EditProfileNickNameActivity.DEFAULT_VALUE;
        // Receives exactly the value handed to invoke; for example, invoking with false disables
        // the binding.
        activity.getBinding().setEnabled(z);
        return Unit.INSTANCE;
    }
}
