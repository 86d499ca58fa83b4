/*
 * Suspend lambda that takes a String and writes it to the activity's PhoneNumberBinding as the
 * phone input. The value travels through create into the phoneNumber field, and invokeSuspend
 * applies it without suspending, then returns Unit.
 */
package app.editprofile.phone;

import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity;

import app.binding.ActivityBindingBase;
import app.binding.PhoneNumberBinding;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SavePhoneNumberLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Stored as Object and cast back to String in invokeSuspend. A null value passes through
    * unchanged to setPhoneInput.
    */
   public Object phoneNumber;
   public final EditProfilePhoneActivity activity;

   public SavePhoneNumberLambda(EditProfilePhoneActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SavePhoneNumberLambda instance = new SavePhoneNumberLambda(activity, completion);
      instance.phoneNumber = value;
      return instance;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Casting here makes a non-String argument fail before any instance is created or the
      // binding is touched.
      SavePhoneNumberLambda instance = (SavePhoneNumberLambda) create((String) value, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      String phoneNumber = (String) this.phoneNumber;
      // Requires the activity's binding to be a PhoneNumberBinding; any other type throws
      // ClassCastException.
      PhoneNumberBinding binding = (PhoneNumberBinding) this.activity.getBinding();
      // Stores the value, marks it dirty (bit 8), notifies and schedules a rebind.
      binding.setPhoneInput(phoneNumber);
      return Unit.INSTANCE;
   }
}
