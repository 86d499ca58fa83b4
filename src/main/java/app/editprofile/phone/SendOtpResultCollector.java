/*
 * FlowCollector that reacts to each BaseResult of a send-OTP request. A Failure passes its
 * ResponseException to showError. A Success is handed to SendOtpResultLambda, run through
 * withContext on the IO dispatcher, together with the phone number and country code captured at
 * construction. Any other result type produces no action.
 */
package app.editprofile.phone;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;


import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class SendOtpResultCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final kotlin.jvm.functions.Function1 showError;
   public final EditProfilePhoneViewModel viewModel;
   public final String phoneNumber;
   public final String countryCode;

   public SendOtpResultCollector(ShowErrorFunctionRef showError, EditProfilePhoneViewModel viewModel, String phoneNumber, String countryCode) {
      this.showError = showError;
      this.viewModel = viewModel;
      this.phoneNumber = phoneNumber;
      this.countryCode = countryCode;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      BaseResult result = (BaseResult) value;
      boolean isFailure = result instanceof BaseResult.Failure;
      // Stays Unit unless withContext suspends. In that case the suspended marker is returned, so
      // the flow waits for the IO work before taking the next value.
      Object outcome = Unit.INSTANCE;
      if (isFailure) {
         ResponseException exception = ((BaseResult.Failure) result).getException();
         // The error callback runs in the collector's current context, not on the IO dispatcher
         // used for success.
         showError.invoke(exception);
      } else if (result instanceof BaseResult.Success) {
         // Handle the successful response on the dispatcher given by n0_2.c
         Object switched = BuildersKt.withContext(Dispatchers.getIO(), new SendOtpResultLambda(result, null, viewModel, phoneNumber, countryCode), completion);
         if (switched == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = switched;
         }
      } else {
         boolean noData = result instanceof BaseResult.SuccessNoData;
      }
      return outcome;
   }
}
