/*
 * Carries the suspended state of LikedProfilesFlow.collectLikedProfiles: the last result, the step
 * label, and the collector, params and flow instance saved across a suspension point.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LikedProfilesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LikedProfilesFlow owner;
   public FlowCollector flow;
   public LikedProfilesParams params;
   public LikedProfilesFlow state;

   public LikedProfilesContinuation(LikedProfilesFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks a resume; both real arguments are passed as null, so the owner must
      // restore them from the flow and params fields.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectLikedProfiles(null, null, this);
   }
}
