/*
 * Keeps a suspended SystemPushFlow.emitSystemPush call resumable, carrying two object slots, a
 * boolean slot, the resume value and a label.
 */
package app.flow.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link SystemPushFlow#emitSystemPush}.
 */
public final class ResumeBoolAltContinuation extends ContinuationImpl {
   public Object L$1;
   public Object L$2;
   public boolean Z$0;
   public Object result;
   public int label;
   public final SystemPushFlow this$0;

   public ResumeBoolAltContinuation(SystemPushFlow this$0, Continuation $completion) {
      super($completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // emitSystemPush is re-entered with null and false, not fresh arguments, so Z$0, L$1 and L$2
      // carry whatever the earlier call saved.
      return this.this$0.emitSystemPush(null, false, this);
   }
}
