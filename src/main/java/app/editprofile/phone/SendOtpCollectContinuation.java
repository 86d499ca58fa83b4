/*
 * Continuation used when PhoneFlowCollector.emit suspends. On resumption it records the result,
 * sets the top bit of label, and calls emit again with a null value and this continuation.
 */
package app.editprofile.phone;

public final class SendOtpCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final PhoneFlowCollector collector;

   public SendOtpCollectContinuation(PhoneFlowCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
