/*
 * Suspend lambda over a FlowCollector whose body only rethrows a failed resumption value and
 * returns Unit. create ignores its value and builds a fresh instance with arity 2 on the new
 * continuation, and invoke runs that copy directly.
 */
package app.sound2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class MappingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * The arity is passed to SuspendLambda unchanged, while create always uses 2.
    */
   public MappingSuspend(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MappingSuspend(2, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      MappingSuspend lambda = (MappingSuspend)this.create((FlowCollector)collector, (Continuation)completion);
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
