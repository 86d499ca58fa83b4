/*
 * Coroutine body that starts four child coroutines in the scope it is given: PushSettingObserver,
 * MarketingPushObserver, MessageSettingObserver and SettingsFlowCollector, each bound to the
 * fragment. It returns without waiting for them. The children live as long as that scope and are
 * cancelled with it.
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

public final class NotificationSettingsObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the scope passed to create; invokeSuspend casts it back to CoroutineScope.
    */
   public Object L$0;
   public final NotificationSettingFragment this$0;

   public NotificationSettingsObserver(NotificationSettingFragment fragment, Continuation completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      NotificationSettingsObserver observer = new NotificationSettingsObserver(this.this$0, completion);
      // Without this assignment, invokeSuspend would have no scope to launch into.
      observer.L$0 = value;
      return (Continuation)observer;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NotificationSettingsObserver)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      // Each launch uses the scope's own context with default start. The four children run
      // concurrently, so none of them should depend on another having started first.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushSettingObserver(this.this$0, (Continuation)null));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarketingPushObserver(this.this$0, (Continuation)null));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageSettingObserver(this.this$0, (Continuation)null));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsFlowCollector(this.this$0, (Continuation)null));
      // Returns as soon as all four are launched, not when they finish.
      return Unit.INSTANCE;
   }
}
