/*
 * Keeps a suspended ChainRunner.chainRun call resumable, with three saved slots, the resume value
 * and a label.
 */
package app.flow.chain;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link ChainRunner#chainRun}.
 */
public final class ChainInnerContinuation extends ContinuationImpl {
   public Object L$0;
   public FlowCollector L$1;
   public ChainLink L$2;
   public Object result;
   public int label;
   public final ChainRunner this$0;

   public ChainInnerContinuation(ChainRunner this$0, Continuation $completion) {
      super($completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // chainRun is re-entered with null for both leading arguments, so on resumption L$0, L$1 and
      // L$2 are the values this object itself carries.
      return this.this$0.chainRun(null, null, this);
   }
}
