/*
 * Applies a successful marketing push response to the view model. The Boolean data of the Success
 * decides what marketingPushState becomes: the enabled value, or its negation together with a
 * generic error shown to the user. It runs as a coroutine body that create builds and invoke
 * starts with Unit.
 */
package app.notification2;

import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarketingPushResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * This must be a BaseResult.Success holding a Boolean; invokeSuspend casts it without checking.
    */
   public final BaseResult $result;
   public final NotificationSettingViewModel this$0;
   public final boolean $enabled;

   public MarketingPushResultUpdater(BaseResult result, Continuation completion, NotificationSettingViewModel viewModel, boolean enabled) {
      super(2, completion);
      this.$result = result;
      this.this$0 = viewModel;
      this.$enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      NotificationSettingViewModel viewModel = this.this$0;
      boolean enabled = this.$enabled;
      return (Continuation)(new MarketingPushResultUpdater(this.$result, completion, viewModel, enabled));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MarketingPushResultUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Null data throws on unboxing before any state changes.
      boolean updated = (Boolean)((BaseResult.Success)this.$result).getData();
      boolean enabled = this.$enabled;
      NotificationSettingViewModel viewModel = this.this$0;
      if (updated) {
         // Example: enabled true with data true sets the state to true.
         viewModel.marketingPushState.setValue(enabled);
      } else {
         // Example: enabled true with data false sets the state to false and shows the generic
         // error.
         viewModel.marketingPushState.setValue(true ^ enabled);
         viewModel.showError(new Throwable("Error Unknown!"));
      }

      return Unit.INSTANCE;
   }
}
