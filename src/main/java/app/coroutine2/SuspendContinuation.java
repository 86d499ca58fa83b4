/*
 * Holds the saved state of a suspended WatchingTimeCollector.execute call: the collector, the last
 * result and the label. When resumed, it stores the incoming result, flags the label, and
 * re-enters execute with itself as the continuation.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public FlowCollector collector;
   public Object result;
   public int label;
   public final WatchingTimeCollector owner;

   public SuspendContinuation(WatchingTimeCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit of label marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute((FlowCollector)null, kotlin.Unit.INSTANCE, this);
   }
}
