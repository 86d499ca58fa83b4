/*
 * Keeps a suspended PostMarketingPopupFlow.emitPostPopup call resumable, holding a collector in
 * L$1 together with the resume value and a label.
 */
package app.flow.continuations;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link PostMarketingPopupFlow#emitPostPopup}.
 */
public final class ResumeIntContinuation extends ContinuationImpl {
   public FlowCollector L$1;
   public Object result;
   public int label;
   public final PostMarketingPopupFlow this$0;

   public ResumeIntContinuation(PostMarketingPopupFlow this$0, Continuation $completion) {
      super($completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // emitPostPopup gets null and 0 here, not new arguments, and the collector kept for
      // resumption sits in L$1.
      return this.this$0.emitPostPopup(null, 0, this);
   }
}
