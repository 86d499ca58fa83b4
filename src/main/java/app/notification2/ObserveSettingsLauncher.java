/*
 * Coroutine body that launches a single StateFlowCollector for the fragment in the scope it
 * receives, then returns at once. The collector runs as a child of that scope and stops when the
 * scope is cancelled; create stores the scope, and invoke runs a new copy with Unit.
 */
package app.notification2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ObserveSettingsLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the scope captured in create, which invokeSuspend reads back.
    */
   public Object L$0;
   public final NotificationSettingFragment this$0;

   public ObserveSettingsLauncher(NotificationSettingFragment fragment, Continuation completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ObserveSettingsLauncher launcher = new ObserveSettingsLauncher(this.this$0, completion);
      launcher.L$0 = value;
      return (Continuation)launcher;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ObserveSettingsLauncher)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The launched job is not kept, so cancelling the scope is the only way shown to stop the
      // collector.
      BuildersKt.launch((CoroutineScope)this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowCollector(this.this$0, (Continuation)null));
      return Unit.INSTANCE;
   }
}
