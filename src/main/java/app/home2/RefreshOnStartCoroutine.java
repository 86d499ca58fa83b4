/*
 * Calls the loader's load once per invocation: invoke builds a fresh instance through create,
 * which ignores its value, and invokeSuspend runs load and returns Unit.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshOnStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final FeedLoader viewModel;

  public RefreshOnStartCoroutine(FeedLoader viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    return new RefreshOnStartCoroutine(this.viewModel, completion);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // Unlike RefreshAfterCollectCoroutine, p1 is not cast, so a value of any type is accepted and
    // dropped.
    return ((RefreshOnStartCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.load();
    return Unit.INSTANCE;
  }
}
