/*
 * Four-argument suspend block that packs a start Calendar, an end Calendar and an int into a
 * kotlin.Triple. invoke copies them onto a new instance bound to the caller's continuation and
 * runs invokeSuspend on it, which returns the triple without suspending.
 */
package app.wallet;

import java.util.Calendar;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Combines a start date, an end date and an int value into a triple.
 */
public final class DateRangeCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
   public Calendar L$0;
   public Calendar L$1;
   public int I$0;

   public DateRangeCombiner() {
      // This instance has a null completion and only acts as the function; each invoke makes its
      // own instance for the call.
      super(4, null);
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      Calendar start = (Calendar) o;
      Calendar end = (Calendar) o1;
      // The third argument must be a Number, and intValue narrows wider types, so 7L becomes 7.
      int value = ((Number) o2).intValue();
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o3;
      DateRangeCombiner combiner = new DateRangeCombiner(4, continuation);
      combiner.L$0 = start;
      combiner.L$1 = end;
      combiner.I$0 = value;
      return combiner.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Calendar start = this.L$0;
      Calendar end = this.L$1;
      int value = this.I$0;
      return new kotlin.Triple(start, end, new Integer(value));
   }

   public DateRangeCombiner(int arity, kotlin.coroutines.Continuation continuation) {
      super(arity, continuation);
   }
}
