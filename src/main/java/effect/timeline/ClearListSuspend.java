/*
 * Suspend lambda over a FlowCollector whose body only rethrows a failed resumption value and then
 * returns Unit. create discards its value and builds a fresh instance with arity 2 on the new
 * continuation, and invoke runs that copy directly.
 */
package effect.timeline;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ClearListSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * The arity is forwarded to SuspendLambda unchanged, while create always passes 2.
    */
   public ClearListSuspend(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearListSuspend(2, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      ClearListSuspend lambda = (ClearListSuspend)this.create((FlowCollector)collector, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
