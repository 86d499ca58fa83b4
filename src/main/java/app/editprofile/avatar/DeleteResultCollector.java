/*
 * Runs on the IO dispatcher after AvatarDeleteCollector receives a successful delete. It reads the
 * Success payload as a Boolean, and when it is true it posts OnDeletedAvatar to the view model.
 * When it is false, nothing is posted.
 */
package app.editprofile.avatar;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DeleteResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BaseResult result;
  public final EditProfileViewModel viewModel;

  public DeleteResultCollector(BaseResult result, Continuation $completion, EditProfileViewModel $receiver) {
      super(2, $completion);
      this.result = result;
      this.viewModel = $receiver;
   }

   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // result must be a Success holding a Boolean. Any other type throws ClassCastException, and
      // null data throws NullPointerException on unboxing.
      if(((Boolean)((BaseResult.Success)this.result).getData()).booleanValue()) {
         this.viewModel.post(OnDeletedAvatar.INSTANCE);
      }

      return Unit.INSTANCE;
   }

   /**
    * The value argument is ignored, and result and viewModel are copied into a new instance bound
    * to the given continuation.
    */
   public final Continuation create(Object value, Continuation $completion) {
      DeleteResultCollector lambda = new DeleteResultCollector(this.result, $completion, this.viewModel);
      return lambda;
   }

   public final Object invoke(Object p1, Object p2) {
      return ((DeleteResultCollector)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
