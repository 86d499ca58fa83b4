/*
 * Keeps the state of viewModel.fetchFollow across a suspension: the view model and entity saved in
 * its fields survive until invokeSuspend stores the resumed result and calls fetchFollow again
 * with this continuation.
 */
package app.home2;

import io.ixteto.core.data.model.FollowEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFollowContinuation extends ContinuationImpl {

  public Object result;
  public int labelBits;
  public FollowFeedViewModel cachedViewModel;
  public FollowEntity entity;
  public final FollowFeedViewModel viewModel;

  public FetchFollowContinuation(FollowFeedViewModel viewModel, Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    this.labelBits |= 0x80000000;
    return this.viewModel.fetchFollow(null, this);
  }
}
