/*
 * Stores the suspended state of FeedReplyUseCase.postReply: the last result, the step label, the
 * use case, and the paging values pageLimit, pageCount and page kept across suspensions.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PostReplyContinuation extends ContinuationImpl {
   public FeedReplyUseCase useCase;
   public Object result;
   public int label;
   public Integer pageLimit;
   public int pageCount;
   public int page;
   public final FeedReplyUseCase owner;

   public PostReplyContinuation(FeedReplyUseCase owner, Continuation $completion) {
      super($completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags a resume through the sign bit; the owner gets zero and null placeholder arguments
      // and must use the saved fields.
      this.label |= Integer.MIN_VALUE;
      return this.owner.postReply(0, null, null, 0, this);
   }
}
