/*
 * Saves the suspended state of FeedViewTimeUseCase.recordViewTime: the last result, the step
 * label, the FeedViewParams and three untyped values held across suspension points.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ViewTimeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FeedViewTimeUseCase owner;
   public FeedViewParams stage;
   public Object arg;
   public Object key;
   public Object first;

   public ViewTimeContinuation(FeedViewTimeUseCase owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume; because both arguments are passed as null, the owner must
      // rebuild its progress from the stored fields.
      this.label |= Integer.MIN_VALUE;
      return this.owner.recordViewTime(null, null, this);
   }
}
