/*
 * Keeps a suspended MarketingPushFlow.emitMarketingPush call resumable. The collector sits in L$2,
 * beside an object slot, a boolean slot, the resume value and a label.
 */
package app.flow.continuations;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link MarketingPushFlow#emitMarketingPush}.
 */
public final class ResumeBoolContinuation extends ContinuationImpl {
   public Object L$1;
   public FlowCollector L$2;
   public boolean Z$0;
   public Object result;
   public int label;
   public final MarketingPushFlow this$0;

   public ResumeBoolContinuation(MarketingPushFlow this$0, Continuation $completion) {
      super($completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The call passes null and false instead of new arguments, so on resumption the saved slots
      // are the only source of earlier values.
      return this.this$0.emitMarketingPush(null, false, this);
   }
}
