/*
 * Empties the follow feed held by the view model: invoke builds a fresh instance through create
 * and runs invokeSuspend at once, which writes the empty list into feedItems and into the state
 * returned by getFollowState.
 */
package app.home2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ClearStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final FollowFeedViewModel viewModel;

  public ClearStateCoroutine(FollowFeedViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    return new ClearStateCoroutine(this.viewModel, completion);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // create drops p1, so whatever value the caller passes has no effect; the result is Unit.
    return ((ClearStateCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Puts the shared empty list in both the feed's items and the creators (followState). The input value is
   * ignored.
   */
  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.feedItems.setValue(EmptyList.INSTANCE);
    this.viewModel.getFollowState().setValue(EmptyList.INSTANCE);
    return Unit.INSTANCE;
  }
}
