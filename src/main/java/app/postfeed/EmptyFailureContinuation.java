/*
 * A coroutine body with no work of its own: each invoke builds a fresh instance through create,
 * runs invokeSuspend once with Unit and returns Unit, and invokeSuspend only rethrows a failed
 * resume state.
 */
package app.postfeed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

public final class EmptyFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyFailureContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EmptyFailureContinuation(2, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      EmptyFailureContinuation continuation = (EmptyFailureContinuation) this.create((FlowCollector) collector, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      // Unit is never a failure, so when reached through invoke this call returns normally and the
      // body completes at once.
      ResultKt.throwOnFailure(state);
      return Unit.INSTANCE;
   }
}
