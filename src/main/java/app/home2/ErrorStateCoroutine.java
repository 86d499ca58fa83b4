/*
 * Reports a failure to the loader: invoke takes the Throwable from its second argument into a
 * fresh instance, and invokeSuspend passes it to handleError and then hides loading.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ErrorStateCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  public Throwable error;
  public final FeedLoader viewModel;

  public ErrorStateCoroutine(FeedLoader viewModel, Continuation completion) {
    super(3, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    ErrorStateCoroutine coroutine = new ErrorStateCoroutine(this.viewModel, (Continuation) p3);
    // p1 is ignored; a p2 that is not a Throwable throws ClassCastException here.
    coroutine.error = (Throwable) p2;
    return coroutine.invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    Throwable err = this.error;
    this.viewModel.handleError(err);
    // Runs only after handleError returns; an exception from handleError skips this call.
    this.viewModel.hideLoading();
    return Unit.INSTANCE;
  }
}
