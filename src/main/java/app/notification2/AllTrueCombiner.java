/*
 * Combines three boolean values into one result, true only when all three are true. It has the
 * shape of a suspending lambda of three arguments, with the continuation as the fourth argument.
 */
package app.notification2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class AllTrueCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   /**
    * These fields hold the three inputs that invoke copies in, so that invokeSuspend can read them
    * on the new instance.
    */
   public boolean Z$0;
   public boolean Z$1;
   public boolean Z$2;

   /**
    * This constructor passes arity 4 and no completion; such an instance only serves as a factory,
    * because invoke builds a new instance for each call.
    */
   public AllTrueCombiner() {
      super(4, (Continuation)null);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object completion) {
      // Each argument is cast to Boolean and unboxed, so a null or non-Boolean argument throws
      // here.
      boolean firstValue = ((Boolean)first).booleanValue();
      boolean secondValue = ((Boolean)second).booleanValue();
      boolean thirdValue = ((Boolean)third).booleanValue();
      Continuation continuation = (Continuation)completion;
      // A new instance per call keeps separate invocations from sharing the Z$ fields.
      AllTrueCombiner combiner = new AllTrueCombiner(4, continuation);
      combiner.Z$0 = firstValue;
      combiner.Z$1 = secondValue;
      combiner.Z$2 = thirdValue;
      return combiner.invokeSuspend(Unit.INSTANCE);
   }

   // True only when all three combined values are true
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean firstValue = this.Z$0;
      boolean secondValue = this.Z$1;
      boolean thirdValue = this.Z$2;
      // For inputs true, true, false this returns false, boxed into the Object result.
      return firstValue && secondValue && thirdValue;
   }

   public AllTrueCombiner(int arity, Continuation completion) {
      super(arity, completion);
   }
}
