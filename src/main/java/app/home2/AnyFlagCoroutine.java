/*
 * Reduces two Boolean inputs to one: invoke copies them into a fresh instance, whose invokeSuspend
 * returns true when either is true and, when both are false, tells the view model to hide its
 * loading state before returning false.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class AnyFlagCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  public boolean first;
  public boolean second;
  public final FollowFeedViewModel viewModel;

  public AnyFlagCoroutine(FollowFeedViewModel viewModel, Continuation completion) {
    super(3, completion);
    this.viewModel = viewModel;
  }

  @Override public final Object invoke(Object p1, Object p2, Object p3) {
    // A new instance per call keeps each pair of flags apart; p3 becomes its completion.
    AnyFlagCoroutine coroutine = new AnyFlagCoroutine(this.viewModel, (Continuation) p3);
    coroutine.first = ((Boolean) p1).booleanValue();
    coroutine.second = ((Boolean) p2).booleanValue();
    return coroutine.invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    boolean any = this.first || this.second;
    if (!any) {
      this.viewModel.hideLoading();
    }
    return Boolean.valueOf(any);
  }
}
