package effect.timeline;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

/**
 * Holds no state. create ignores the incoming value, so each run behaves identically regardless of
 * the collector given.
 */
public final class RefreshListSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

   public RefreshListSuspend(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RefreshListSuspend(2, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      RefreshListSuspend lambda = (RefreshListSuspend)this.create((FlowCollector)collector, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // A new copy runs immediately, and invoke always hands back Unit rather than a suspension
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
