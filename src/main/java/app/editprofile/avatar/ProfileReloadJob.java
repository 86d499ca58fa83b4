/*
 * Calls refresh on the view model once per invoke. invoke builds a new copy bound to the
 * continuation passed as the second argument, ignores the first argument, and runs the body at
 * once, returning Unit.
 */
package app.editprofile.avatar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ProfileReloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final EditProfileViewModel viewModel;

  public ProfileReloadJob(EditProfileViewModel $receiver, Continuation $completion) {
      super(2, $completion);
      viewModel = $receiver;
  }

  public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      viewModel.refresh();
      return Unit.INSTANCE;
   }

   public final Continuation create(Object value, Continuation $completion) {
      // Nothing from value is kept, and only the view model reference passes to the copy.
      ProfileReloadJob job = new ProfileReloadJob(viewModel, $completion);
      return job;
   }

   public final Object invoke(Object p1, Object p2) {
      return ((ProfileReloadJob)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
