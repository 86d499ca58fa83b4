/*
 * Holds the suspended state of CanUploadFeedFlow.collectCanUpload between resumptions: the last
 * result, the step label and the FlowCollector in use.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CanUploadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CanUploadFeedFlow owner;
   public FlowCollector flow;

   public CanUploadContinuation(CanUploadFeedFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit flags a resume; the owner is re-entered with a null collector, so it
      // must read its state from these fields.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectCanUpload(null, this);
   }
}
