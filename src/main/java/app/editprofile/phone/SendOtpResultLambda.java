/*
 * Suspend body run for a successful send-OTP result on the dispatcher chosen by its caller. It
 * reads the result's data as a Boolean. True posts OpenOtpScreenParams with the captured phone
 * number and country code to the view model. False reports ErrorDescription.SEND_OTP_FAILED
 * through handleError. It never suspends and returns Unit.
 */
package app.editprofile.phone;

import io.ixteto.base.error.ErrorDescription;
import io.ixteto.core.data.model.BaseResult;

import kotlinx.coroutines.CoroutineScope;

import app.viewmodel.BaseViewModel;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SendOtpResultLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Must be a BaseResult.Success whose data is a Boolean. Otherwise invokeSuspend throws
    * ClassCastException, or NullPointerException when the data is null.
    */
   public final BaseResult result;
   public final EditProfilePhoneViewModel viewModel;
   public final String phoneNumber;
   public final String countryCode;

   public SendOtpResultLambda(BaseResult result, kotlin.coroutines.Continuation completion, EditProfilePhoneViewModel viewModel, String phoneNumber, String countryCode) {
      super(2, completion);
      this.result = result;
      this.viewModel = viewModel;
      this.phoneNumber = phoneNumber;
      this.countryCode = countryCode;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The scope argument is not kept; the copy carries only the values captured at construction.
      return new SendOtpResultLambda(result, completion, viewModel, phoneNumber, countryCode);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SendOtpResultLambda instance = (SendOtpResultLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(outcome);
      // Example: data true opens the OTP screen for the stored number and code, while data false
      // reports the send-failed error instead.
      boolean sent = (Boolean) ((BaseResult.Success) this.result).getData();
      BaseViewModel viewModel = this.viewModel;
      if (sent) {
         this.viewModel.post(new OpenOtpScreenParams(phoneNumber, countryCode));
      } else {
         viewModel.handleError(ErrorDescription.SEND_OTP_FAILED);
      }
      return Unit.INSTANCE;
   }
}
