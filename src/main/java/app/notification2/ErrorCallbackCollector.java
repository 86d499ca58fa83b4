/*
 * Collects BaseResult values from a flow. A failure's exception goes to the supplied onError
 * callback. A success goes to MarketingPushSyncer on the IO dispatcher, which updates the
 * marketing push state from the returned user. Any other result is ignored.
 */
package app.notification2;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ErrorCallbackCollector implements FlowCollector {
   /**
    * The callback receives the ResponseException taken from a Failure.
    */
   public final Function1 $onError;
   public final NotificationSettingViewModel this$0;

   public ErrorCallbackCollector(Function1 onError, NotificationSettingViewModel viewModel) {
      this.$onError = onError;
      this.this$0 = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      BaseResult result = (BaseResult)value;
      boolean isFailure = result instanceof BaseResult.Failure;
      Object outcome = Unit.INSTANCE;
      // On failure no view model state is touched; reporting is left to the callback.
      if (isFailure) {
         ResponseException exception = ((BaseResult.Failure)result).getException();
         this.$onError.invoke(exception);
      } else if (result instanceof BaseResult.Success) {
         // withContext suspends this collector until the state update on the IO dispatcher has
         // finished.
         Object synced = BuildersKt.withContext(Dispatchers.getIO(), new MarketingPushSyncer(result, (Continuation)null, this.this$0), completion);
         // Only the suspension marker is passed up, so the caller resumes later; any other return
         // value is replaced by Unit.
         if (synced == CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = synced;
         }
      } else {
         // A result without data changes nothing
         boolean isSuccessNoData = result instanceof BaseResult.SuccessNoData;
      }

      return outcome;
   }
}
