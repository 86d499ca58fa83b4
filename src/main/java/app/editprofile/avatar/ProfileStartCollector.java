/*
 * Given a coroutine scope, starts three child coroutines in it. One runs ProfileStateObserver, one
 * runs EditProfileEventCollector, and one calls loadUserInfo for the activity. Each launch adds no
 * context and uses the default start. The block returns Unit without waiting for any of them.
 */
package app.editprofile.avatar;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileStartCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final EditProfileMainActivity activity;

  public ProfileStartCollector(EditProfileMainActivity activity, Continuation $completion) {
      super(2, $completion);
      this.activity = activity;
  }

  public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // create sets scope from invoke's first argument. A value that is not a CoroutineScope
      // throws ClassCastException here.
      CoroutineScope $this$launch = (CoroutineScope)this.scope;
      // The launches are not joined, so code after this block cannot assume the observer, the
      // event collector or the user-info load has started or finished.
      BuildersKt.launch($this$launch,
         EmptyCoroutineContext.INSTANCE,
         CoroutineStart.DEFAULT,
         new ProfileStateObserver(this.activity, null));
      BuildersKt.launch($this$launch,
         EmptyCoroutineContext.INSTANCE,
         CoroutineStart.DEFAULT,
         new EditProfileEventCollector(this.activity, null));
      BuildersKt.launch($this$launch,
         EmptyCoroutineContext.INSTANCE,
         CoroutineStart.DEFAULT,
         (scope, completion) -> UserInfoLoaderKt.loadUserInfo(this.activity, completion));

      return Unit.INSTANCE;
   }

   public final Continuation create(Object value, Continuation $completion) {
      ProfileStartCollector lambda = new ProfileStartCollector(this.activity, $completion);
      lambda.scope = value;
      return lambda;
   }

   public final Object invoke(Object p1, Object p2) {
      return ((ProfileStartCollector)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
