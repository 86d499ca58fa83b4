/*
 * Coroutine body that records whether messages may be received. It writes the flag to the local
 * auth repository and then to the view model's canReceiveMessageState, so the stored value and the
 * observed state match. create builds a copy bound to a new completion, and invoke runs that copy
 * at once with Unit.
 */
package app.notification2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.prefs2.AuthLocalRepoImpl;

public final class CanReceiveMessageUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NotificationSettingViewModel this$0;
   /**
    * This is the value written to both places; it is fixed when the instance is built.
    */
   public final boolean $canReceiveMessage;

   public CanReceiveMessageUpdater(NotificationSettingViewModel viewModel, boolean canReceiveMessage, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$canReceiveMessage = canReceiveMessage;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope argument is ignored; only the view model and the flag carry over.
      return (Continuation)(new CanReceiveMessageUpdater(this.this$0, this.$canReceiveMessage, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CanReceiveMessageUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ((AuthLocalRepoImpl)this.this$0.authLocalRepo).setCanReceiveMessage(this.$canReceiveMessage);
      // The repository write just above happens first, so if it throws, canReceiveMessageState
      // keeps its old value.
      Boolean canReceiveMessage = this.$canReceiveMessage;
      this.this$0.canReceiveMessageState.setValue(canReceiveMessage);
      return Unit.INSTANCE;
   }
}
