/*
 * Keeps a suspended ChainSource.emitFrame call resumable, and each resumption re-enters emitFrame
 * with this object as the continuation.
 */
package app.flow.chain;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link ChainSource#emitFrame}.
 */
public final class ChainContinuation extends ContinuationImpl {
   public FlowCollector L$1;
   public Object result;
   public int label;
   public final ChainSource this$0;

   public ChainContinuation(ChainSource this$0, Continuation $completion) {
      super($completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the label's low bits survive.
      // emitFrame then receives null rather than a collector; the collector this object keeps is
      // in L$1.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emitFrame(null, this);
   }
}
