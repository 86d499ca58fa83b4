/*
 * Takes each emitted value as a String and passes it to the activity's loadAvatar. invoke creates
 * a fresh instance holding that value and runs its body at once, returning Unit.
 */
package app.editprofile.avatar;

import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NicknameUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;
  public final EditProfileMainActivity activity;

  public NicknameUpdateCollector(EditProfileMainActivity activity, Continuation $completion) {
      super(2, $completion);
      this.activity = activity;
   }

   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // value is set only in create, and a non-String value throws ClassCastException here.
      String text = (String)this.value;
      this.activity.loadAvatar(text);

      return Unit.INSTANCE;
   }

   public final Continuation create(Object value, Continuation $completion) {
      NicknameUpdateCollector lambda = new NicknameUpdateCollector(this.activity, $completion);
      // Each invoke call gets its own instance holding p1, so the receiving instance's value never
      // changes.
      lambda.value = value;
      return lambda;
   }

   public final Object invoke(Object p1, Object p2) {
      return ((NicknameUpdateCollector)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
