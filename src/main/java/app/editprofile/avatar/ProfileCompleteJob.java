/*
 * A three-argument suspendable block whose only effect is calling complete on the view model. The
 * first two invoke arguments are ignored, and the third is cast to the continuation. invoke builds
 * a fresh instance with the matching variant and runs its body directly with Unit, so it returns
 * Unit without suspending.
 */
package app.editprofile.avatar;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ProfileCompleteJob extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  // Variant selector; both variants run the same body.
  public final int kind;
  public final EditProfileViewModel viewModel;

  public ProfileCompleteJob(Continuation $completion, EditProfileViewModel $receiver, int kind) {
      super(3, $completion);
      this.kind = kind;
      this.viewModel = $receiver;
   }

   public final Object invokeSuspend(Object $result) {
      Unit unit = Unit.INSTANCE;
      EditProfileViewModel viewModel = this.viewModel;
      switch(this.kind) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // invoke always resumes with Unit, so this check does not throw on that path.
         ResultKt.throwOnFailure($result);
         viewModel.complete();
         return unit;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure($result);
         viewModel.complete();
         return unit;
      }
      }
   }

   public final Object invoke(Object p1, Object p2, Object p3) {
      EditProfileViewModel viewModel = this.viewModel;
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      switch(kind) {
      case 0: {
         // p3 must be a Continuation, or this cast throws ClassCastException.
         Continuation $completion = (Continuation)p3;
         switch(kind) {
         case 0:
            new ProfileCompleteJob($completion, viewModel, 0).invokeSuspend(unit);
            break;
         default:
            // Any nonzero kind, for example 5, becomes 1 here, and that variant runs the same
            // complete call.
            new ProfileCompleteJob($completion, viewModel, 1).invokeSuspend(unit);
            break;
         }
         return unit;
      }
      default: {
         Continuation $completion = (Continuation)p3;
         switch(kind) {
         case 0:
            new ProfileCompleteJob($completion, viewModel, 0).invokeSuspend(unit);
            break;
         default:
            new ProfileCompleteJob($completion, viewModel, 1).invokeSuspend(unit);
            break;
         }
         return unit;
      }
      }
   }
}
