/*
 * A two-argument suspendable block that calls refresh on the view model each time it is invoked.
 * The first argument is ignored, and the second is taken as the continuation. invoke runs a fresh
 * copy to completion with Unit and returns Unit without suspending.
 */
package app.editprofile.avatar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ProfileRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final EditProfileViewModel viewModel;

  public ProfileRefreshJob(EditProfileViewModel $receiver, Continuation $completion) {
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
      // The value argument is dropped, and the copy carries only the view model.
      ProfileRefreshJob job = new ProfileRefreshJob(viewModel, $completion);
      return job;
   }

   public final Object invoke(Object p1, Object p2) {
      return ((ProfileRefreshJob)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
