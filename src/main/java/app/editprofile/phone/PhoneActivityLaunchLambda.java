/*
 * Coroutine body that starts three child coroutines for an EditProfilePhoneActivity in the scope
 * it is created with: ObservePhoneStateCoroutine, ObserveViewModelFlowCoroutine and
 * ObserveMergedStateCoroutine, each given the same activity. create stores the scope and
 * invokeSuspend reads it back. The body does not wait for the children and returns Unit at once.
 * The three then run concurrently as children of that scope and are cancelled together with it.
 */
package app.editprofile.phone;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity;


import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneActivityLaunchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Set only by create; it is null on an instance built directly by the constructor.
    */
   public Object scope;
   public final EditProfilePhoneActivity activity;

   public PhoneActivityLaunchLambda(EditProfilePhoneActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      PhoneActivityLaunchLambda instance = new PhoneActivityLaunchLambda(activity, completion);
      instance.scope = value;
      return instance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A new instance per call keeps each run's scope apart from other runs for the same
      // activity.
      PhoneActivityLaunchLambda instance = (PhoneActivityLaunchLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      EditProfilePhoneActivity activity = this.activity;
      // Starts the activity's three collectors in the given scope
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObservePhoneStateCoroutine(activity));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveViewModelFlowCoroutine(activity));
      // Under the default start mode, launch order sets only the order of dispatch; none of these
      // collectors waits for another.
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveMergedStateCoroutine(activity));
      return Unit.INSTANCE;
   }
}
