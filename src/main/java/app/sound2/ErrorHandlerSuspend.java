/*
 * Three-argument suspend lambda used as a flow error handler. invoke(collector, error, completion)
 * builds a fresh instance with the same kind and owner, stores the Throwable in its error field
 * and runs invokeSuspend at once. With kind 0 the error goes straight to the owner's handleError.
 * Any other kind wraps the owner and the error in a HandleLoadError and passes it to
 * CoroutineLauncher.launchInScopeFirst.
 */
package app.sound2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import q9.CoroutineLauncher;
import kotlin.ResultKt;

public final class ErrorHandlerSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Set on the fresh copy by the typed invoke just before invokeSuspend reads it; the template
    * instance leaves it null.
    */
   public Throwable error;
   // 0 handles the error directly, any other value launches a handler job
   public final int kind;
   public final MusicMainViewModel owner;

   public ErrorHandlerSuspend(int kind, MusicMainViewModel owner, Continuation completion) {
      // Arity 3 matches the collector, throwable and continuation arguments of Function3.
      super(3, completion);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object completion) {
      // Both branches cast the erased arguments the same way and delegate to the typed invoke,
      // where the real kind split happens.
      switch(this.kind) {
      case 0:
         return this.invoke((FlowCollector)collector, (Throwable)error, (Continuation)completion);
      default:
         return this.invoke((FlowCollector)collector, (Throwable)error, (Continuation)completion);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      MusicMainViewModel viewModel = this.owner;
      switch(kind) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if the resumption value carries a failure, before the error is handled.
         ResultKt.throwOnFailure(result);
         viewModel.handleError(this.error);
         return unit;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         Throwable error = this.error;
         // The HandleLoadError is built with this copy's error and a null continuation.
         CoroutineLauncher.launchInScopeFirst(viewModel, new HandleLoadError(viewModel, error, null));
         return unit;
      }
      }
   }

   public final Object invoke(FlowCollector collector, Throwable error, Continuation completion) {
      Unit unit = Unit.INSTANCE;
      MusicMainViewModel viewModel = this.owner;
      switch(this.kind) {
      case 0: {
         // A new instance per call keeps each error on its own object, not on the shared template.
         ErrorHandlerSuspend lambda = new ErrorHandlerSuspend(0, viewModel, completion);
         lambda.error = error;
         lambda.invokeSuspend(unit);
         return unit;
      }
      default: {
         ErrorHandlerSuspend lambda = new ErrorHandlerSuspend(1, viewModel, completion);
         lambda.error = error;
         lambda.invokeSuspend(unit);
         return unit;
      }
      }
   }
}
