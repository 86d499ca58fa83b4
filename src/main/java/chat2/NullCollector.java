/*
 * Suspending lambda that does nothing. It ignores its argument, rethrows a failure it was resumed
 * with, and otherwise completes at once with Unit, never suspending.
 */
package chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NullCollector extends SuspendLambda implements Function2<Object, Object, Object> {

   public NullCollector(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The arity is always 2, whatever this instance was built with, and value is dropped.
      return new NullCollector(2, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Each call gets a fresh instance, which runs immediately.
      return ((NullCollector)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
