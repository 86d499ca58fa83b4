/*
 * Keeps a suspended ChainStep.execute call resumable. It saves no argument slots, only the resume
 * value and a label.
 */
package app.flow.chain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link ChainStep#execute}; always completes with the unit value.
 */
public final class ChainTailContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChainStep this$0;

   public ChainTailContinuation(ChainStep this$0, Continuation $completion) {
      super($completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Only the sign bit of label changes here. execute is then called with this object, and its
      // return value is not used.
      this.label |= Integer.MIN_VALUE;
      this.this$0.execute(this);
      return Unit.INSTANCE;
   }
}
