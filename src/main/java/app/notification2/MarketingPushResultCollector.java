/*
 * Handles the response to a marketing push change. On failure it sets marketingPushState to the
 * negation of previousValue and shows the exception. On success it hands the result and the
 * enabled value to MarketingPushResultUpdater on the IO dispatcher. Any other result leaves the
 * state unchanged.
 */
package app.notification2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class MarketingPushResultCollector implements FlowCollector {
   public final NotificationSettingViewModel this$0;
   /**
    * previousValue is used only on failure, where it is negated; enabled is only forwarded to the
    * updater.
    */
   public final boolean $previousValue;
   public final boolean $enabled;

   public MarketingPushResultCollector(NotificationSettingViewModel viewModel, boolean previousValue, boolean enabled) {
      this.this$0 = viewModel;
      this.$previousValue = previousValue;
      this.$enabled = enabled;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      BaseResult result = (BaseResult)value;
      boolean isFailure = result instanceof BaseResult.Failure;
      Object outcome = Unit.INSTANCE;
      NotificationSettingViewModel viewModel = this.this$0;
      if (isFailure) {
         ResponseException exception = ((BaseResult.Failure)result).getException();
         // true ^ x negates x; for example, a previousValue of false sets the state to true.
         viewModel.marketingPushState.setValue(true ^ this.$previousValue);
         viewModel.showError((Throwable)exception);
      } else if (result instanceof BaseResult.Success) {
         // The updater casts the Success data to Boolean, so this branch depends on the Success
         // carrying a Boolean.
         Object updated = BuildersKt.withContext(Dispatchers.getIO(), new MarketingPushResultUpdater(result, (Continuation)null, viewModel, this.$enabled), completion);
         // The marker is returned only while the IO work is suspended; otherwise the method
         // returns Unit.
         if (updated == CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = updated;
         }
      } else {
         // A result without data changes nothing
         boolean isSuccessNoData = result instanceof BaseResult.SuccessNoData;
      }

      return outcome;
   }
}
