/*
 * Empty coroutine body: invoke builds a fresh instance with create, ignoring the collector
 * argument, then runs invokeSuspend with Unit and returns Unit.
 */
package app.profile.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

public final class ProfileSearchMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public ProfileSearchMapper(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The arity of 2 matches the two-argument invoke; the value passed in is not stored, because
      // the body never reads it.
      return new ProfileSearchMapper(2, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      ProfileSearchMapper continuation = (ProfileSearchMapper) this.create((FlowCollector) collector, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      // Nothing to do besides rethrowing a failed resume
      ResultKt.throwOnFailure(state);
      return Unit.INSTANCE;
   }
}
