/*
 * Keeps the suspended state of TaggedProfilesFlow.collectTaggedProfiles between resumptions: the
 * last result, the step label and the FlowCollector.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedProfilesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final TaggedProfilesFlow owner;
   public FlowCollector flow;

   public TaggedProfilesContinuation(TaggedProfilesFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks a resume, so the owner, given a null collector and zero, must take its
      // state from these fields.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectTaggedProfiles(null, 0, this);
   }
}
