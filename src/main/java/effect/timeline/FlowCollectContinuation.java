/*
 * Continuation state for PhoneFlowCollector.emit: on resumption it saves the result, marks label
 * and calls emit again with itself as the continuation.
 */
package effect.timeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.editprofile.phone.PhoneFlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
   /**
    * Holds the value passed to the most recent resumption.
    */
   public Object result;
   public int label;
   public final PhoneFlowCollector collector;

   public FlowCollectContinuation(PhoneFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
