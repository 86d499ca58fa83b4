/*
 * Keeps a suspended MarketingPopupInfoFlow.emitPopupInfo call resumable, holding a collector in
 * L$1 together with the resume value and a label.
 */
package app.flow.continuations;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link MarketingPopupInfoFlow#emitPopupInfo}.
 */
public final class ResumeNoArgContinuation extends ContinuationImpl {
   public FlowCollector L$1;
   public Object result;
   public int label;
   public final MarketingPopupInfoFlow this$0;

   public ResumeNoArgContinuation(MarketingPopupInfoFlow this$0, Continuation $completion) {
      super($completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // emitPopupInfo receives null as its first argument, and the collector this object keeps is
      // in L$1.
      return this.this$0.emitPopupInfo(null, this);
   }
}
