package effect.timeline;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

/**
 * Carries no captured state. create drops its value argument, so the collector passed in never
 * changes what the body does.
 */
public final class LoadListSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

   public LoadListSuspend(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadListSuspend(2, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      LoadListSuspend lambda = (LoadListSuspend)this.create((FlowCollector)collector, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body runs right away on a new copy. Callers always get Unit back, never the suspension
      // marker.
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
