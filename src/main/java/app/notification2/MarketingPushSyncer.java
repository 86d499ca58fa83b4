/*
 * Copies the marketing push flag of the User in a successful result into the view model's
 * marketingPushState. ErrorCallbackCollector starts it on the IO dispatcher; create and invoke
 * build and run a copy bound to a new completion.
 */
package app.notification2;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.User;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarketingPushSyncer extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * This is expected to be a BaseResult.Success whose data is a User; any other type fails the
    * cast in invokeSuspend.
    */
   public final BaseResult $result;
   public final NotificationSettingViewModel this$0;

   public MarketingPushSyncer(BaseResult result, Continuation completion, NotificationSettingViewModel viewModel) {
      super(2, completion);
      this.$result = result;
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new MarketingPushSyncer(this.$result, completion, this.this$0));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MarketingPushSyncer)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      User user = (User)((BaseResult.Success)this.$result).getData();
      // A null user throws here, before the state is set.
      this.this$0.marketingPushState.setValue(user.isAllowMarketingPush());
      return Unit.INSTANCE;
   }
}
