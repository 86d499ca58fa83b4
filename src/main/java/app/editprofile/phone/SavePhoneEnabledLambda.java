/*
 * Suspend lambda that takes a Boolean and applies it to the activity's PhoneNumberBinding as the
 * button-enabled value. create unboxes the value into the enabled field, and invokeSuspend reads
 * it back and passes it to setButtonEnabled. Nothing here suspends, so each value is applied in
 * order and Unit is returned.
 */
package app.editprofile.phone;

import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity;

import app.binding.ActivityBindingBase;
import app.binding.PhoneNumberBinding;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SavePhoneEnabledLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Unboxed copy of the incoming value. Unboxing in create throws NullPointerException if the
    * value is null.
    */
   public boolean enabled;
   public final EditProfilePhoneActivity activity;

   public SavePhoneEnabledLambda(EditProfilePhoneActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SavePhoneEnabledLambda instance = new SavePhoneEnabledLambda(activity, completion);
      instance.enabled = (Boolean) value;
      return instance;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The cast and unboxing happen before create, so a non-Boolean argument fails here with
      // ClassCastException and never reaches the binding.
      boolean booleanValue = (Boolean) value;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
      SavePhoneEnabledLambda instance = (SavePhoneEnabledLambda) create(Boolean.valueOf(booleanValue), continuation);
      kotlin.Unit unit = Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean enabled = this.enabled;
      // getBinding is typed as ActivityBindingBase. The cast below requires the activity's binding
      // to be a PhoneNumberBinding and throws ClassCastException for any other type.
      ActivityBindingBase binding = this.activity.getBinding();
      Boolean enabledValue = enabled;
      PhoneNumberBinding bindingImpl = (PhoneNumberBinding) binding;
      // Stores the value, marks it dirty (bit 0x10), notifies and schedules a rebind.
      bindingImpl.setButtonEnabled(enabledValue);
      return Unit.INSTANCE;
   }
}
