/*
 * Coroutine body that checks the message, push and marketing push states of the view model one by
 * one. It launches an update only for a state that is false, so a setting that is already on
 * causes no work. The message update goes through launchWithLoading and the other two through
 * launchSilently. None of the launched jobs is awaited.
 */
package app.notification2;

import q9.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsSyncIfDisabled extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NotificationSettingViewModel $viewModel;

   public SettingsSyncIfDisabled(NotificationSettingViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.$viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SettingsSyncIfDisabled(this.$viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SettingsSyncIfDisabled)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Turns on every setting that is currently off
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Each state is read once when this runs; a change after the read is not re-checked.
      if (!this.$viewModel.canReceiveMessageState.getValue()) {
         // Passing true makes CanReceiveMessageUpdater store true in the repository and in
         // canReceiveMessageState.
         CoroutineLauncher.launchWithLoading(this.$viewModel, new CanReceiveMessageUpdater(this.$viewModel, true, (Continuation)null));
      }

      if (!this.$viewModel.pushSettingState.getValue()) {
         // PushSettingSyncer and BooleanFlowCollector below are both given true as the value to
         // apply.
         CoroutineLauncher.launchSilently(this.$viewModel, new PushSettingSyncer(this.$viewModel, true, (Continuation)null));
      }

      if (!this.$viewModel.marketingPushState.getValue()) {
         CoroutineLauncher.launchSilently(this.$viewModel, new BooleanFlowCollector(this.$viewModel, true, (Continuation)null));
      }

      // Returns without waiting for the launched jobs, so the states may still read false at this
      // point.
      return Unit.INSTANCE;
   }
}
