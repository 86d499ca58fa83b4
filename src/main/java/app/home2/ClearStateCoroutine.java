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
    return ((ClearStateCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Passes the shared empty list to i on both followItems and creatorItems. The input value is
   * ignored.
   */
  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.followItems.i(EmptyList.INSTANCE);
    this.viewModel.creatorItems.i(EmptyList.INSTANCE);
    return Unit.INSTANCE;
  }
}
