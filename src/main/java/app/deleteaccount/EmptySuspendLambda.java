/*
 * Two-argument suspend lambda with an empty body. Running it rethrows a failed resumption result
 * and otherwise returns Unit at once, without reading its arguments.
 */
package app.deleteaccount;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmptySuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public EmptySuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The incoming value is discarded, and the new instance always gets arity 2 whatever arity
      // this one was built with.
      return new EmptySuspendLambda(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      EmptySuspendLambda instance = (EmptySuspendLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      Unit unit = Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
