/*
 * Forwards a caught Throwable to the view model's handleError. It has the shape of a flow catch
 * handler that takes a collector, a cause and a continuation. The Object invoke casts its
 * arguments and delegates to the typed invoke. The typed invoke builds a fresh instance, stores
 * the cause on it, and runs the body at once with Unit.
 */
package app.editprofile.avatar;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ProfileErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * Only the typed invoke assigns this, and it does so on the new instance. Calling invokeSuspend
   * on an instance that never received a cause would pass null to handleError.
   */
  public Throwable cause;
  // Variant selector; both variants run the same body.
  public final int kind;
  public final EditProfileViewModel viewModel;

  public ProfileErrorCollector(Continuation $completion, EditProfileViewModel $receiver, int kind) {
      super(3, $completion);
      this.kind = kind;
      this.viewModel = $receiver;
   }

   public final Object invoke(Object p1, Object p2, Object p3) {
      switch(this.kind) {
      case 0:
         // Arguments of the wrong type throw ClassCastException. The FlowCollector is accepted but
         // never read.
         return invoke((FlowCollector)p1, (Throwable)p2, (Continuation)p3);
      default:
         return invoke((FlowCollector)p1, (Throwable)p2, (Continuation)p3);
      }
   }

   public final Object invokeSuspend(Object $result) {
      Unit unit = Unit.INSTANCE;
      BaseViewModel viewModel = this.viewModel;
      switch(this.kind) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure($result);
         viewModel.handleError(this.cause);
         return unit;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure($result);
         viewModel.handleError(this.cause);
         return unit;
      }
      }
   }

   public final Object invoke(FlowCollector p1, Throwable cause, Continuation $completion) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         ProfileErrorCollector collector = new ProfileErrorCollector($completion, this.viewModel, 0);
         // The cause has to be set before invokeSuspend, because the body reads it from this new
         // instance and not from the receiver.
         collector.cause = cause;
         collector.invokeSuspend(unit);
         return unit;
      }
      default: {
         // Any nonzero kind maps to variant 1, which handles the error the same way.
         ProfileErrorCollector collector = new ProfileErrorCollector($completion, this.viewModel, 1);
         collector.cause = cause;
         collector.invokeSuspend(unit);
         return unit;
      }
      }
   }
}
