/*
 * Handles the error thrown by a push or marketing push flow. It sets the chosen state to the
 * negation of enabled and shows the error through the view model, and one class serves both cases,
 * chosen by classId. The three-argument invoke has the shape of the action the flow catch operator
 * takes: a collector, an error and a continuation. It builds a new instance holding the error and
 * runs it at once.
 */
package app.notification2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ToggleErrorRecovery extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final boolean $enabled;
   /**
    * The error to show; it is set on the new instance before invokeSuspend runs.
    */
   public Throwable L$0;
   // 0 restores the marketing push state, any other value the push setting state
   public final int classId;
   public final NotificationSettingViewModel this$0;

   public ToggleErrorRecovery(Continuation completion, NotificationSettingViewModel viewModel, boolean enabled, int classId) {
      super(3, completion);
      this.classId = classId;
      this.this$0 = viewModel;
      this.$enabled = enabled;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object completion) {
      // Both branches go to the typed invoke below, which does the real split on classId.
      switch (this.classId) {
         case 0:
            return this.invoke((FlowCollector)collector, (Throwable)error, (Continuation)completion);
         default:
            return this.invoke((FlowCollector)collector, (Throwable)error, (Continuation)completion);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      int id = this.classId;
      boolean enabled = this.$enabled;
      NotificationSettingViewModel viewModel = this.this$0;
      switch (id) {
         case 0:
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Throwable error = this.L$0;
            // Example: enabled true sets marketingPushState to false, and then the error is shown.
            viewModel.marketingPushState.setValue(true ^ enabled);
            viewModel.showError(error);
            return unit;
         default:
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Throwable cause = this.L$0;
            // Every classId other than 0 reaches here; for example, enabled false sets
            // pushSettingState to true.
            viewModel.pushSettingState.setValue(true ^ enabled);
            viewModel.showError(cause);
            return unit;
      }
   }

   public final Object invoke(FlowCollector collector, Throwable error, Continuation completion) {
      Unit unit = Unit.INSTANCE;
      int id = this.classId;
      NotificationSettingViewModel viewModel = this.this$0;
      boolean enabled = this.$enabled;
      switch (id) {
         case 0:
            // A new instance per error keeps stored errors from being shared between calls;
            // classId 0 is kept as it is.
            ToggleErrorRecovery marketingRecovery = new ToggleErrorRecovery(completion, viewModel, enabled, 0);
            marketingRecovery.L$0 = error;
            // invokeSuspend returns Unit on both paths without suspending, so its result is
            // dropped and Unit is returned.
            marketingRecovery.invokeSuspend(unit);
            return unit;
         default:
            // Any nonzero id is normalised to 1; invokeSuspend treats every nonzero id the same
            // way.
            ToggleErrorRecovery pushRecovery = new ToggleErrorRecovery(completion, viewModel, enabled, 1);
            pushRecovery.L$0 = error;
            pushRecovery.invokeSuspend(unit);
            return unit;
      }
   }
}
