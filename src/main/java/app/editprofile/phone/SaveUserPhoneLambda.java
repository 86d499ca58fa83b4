/*
 * Suspend lambda that applies a User to the phone-editing screen. It writes the user's phone
 * number into the binding's phoneTitle and flags it for rebinding. It then posts a
 * DispatchRunnable carrying the user to the input view, and dispatches an UpdateMccEvent to the
 * view model. The country code comes from the user when it is not blank, otherwise from
 * CountryCodes.getDefaultCountry for the activity. Nothing suspends, so these steps run in this
 * order before Unit is returned.
 */
package app.editprofile.phone;

import android.view.View;

import io.ixteto.core.data.model.User;
import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity;

import app.binding.ActivityBindingBase;
import app.binding.PhoneNumberBinding;

import country.CountryCodes;

import country.mcc.CountryMCC;

import kotlin.text.StringsKt;

import app.runnable.DispatchRunnable;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SaveUserPhoneLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Set by create; invokeSuspend casts it to User and dereferences it immediately, so it must not
    * be null.
    */
   public Object user;
   public final EditProfilePhoneActivity activity;

   public SaveUserPhoneLambda(EditProfilePhoneActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SaveUserPhoneLambda instance = new SaveUserPhoneLambda(activity, completion);
      instance.user = value;
      return instance;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      SaveUserPhoneLambda instance = (SaveUserPhoneLambda) create((User) value, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      User user = (User) this.user;
      ActivityBindingBase binding = this.activity.getBinding();
      String phoneNumber = user.getPhoneNumber();
      PhoneNumberBinding bindingImpl = (PhoneNumberBinding) binding;
      // Store the value, mark it dirty and schedule a rebind
      bindingImpl.phoneTitle = phoneNumber;
      synchronized (bindingImpl) {
         // The dirty bit is set under the binding's lock so a concurrent rebind does not lose it;
         // bit 4 pairs with phoneTitle.
         bindingImpl.pendingFlags |= 4L;
      }
      // Notifies the binding that this property changed, then requests the rebind.
      bindingImpl.notifyPropertyChanged(194);
      bindingImpl.requestRebind();
      // The runnable goes onto the view's message queue, so it runs after this body has returned,
      // not inline.
      View view = this.activity.getBinding().inputText;
      // A throw from post is caught, so the country-code dispatch below still happens.
      try {
         view.post(new DispatchRunnable(21, view, user));
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }
      // Fall back to the device's country when the user has none stored
      if (StringsKt.isBlank(user.getCountryNumber())) {
         EditProfilePhoneActivity activity = this.activity;
         CountryMCC country = CountryCodes.getDefaultCountry(activity);
         // If no default country is found the event carries null. For example, a user whose
         // country number is only spaces, on a device with no default, dispatches
         // UpdateMccEvent(null).
         activity.getViewModel().dispatch(new UpdateMccEvent(country != null ? country.getMcc() : null));
      } else {
         this.activity.getViewModel().dispatch(new UpdateMccEvent(user.getCountryNumber()));
      }
      return Unit.INSTANCE;
   }
}
