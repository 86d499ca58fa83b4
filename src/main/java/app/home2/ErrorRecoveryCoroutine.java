/*
 * Starts a feed reload after an error without waiting for it: invoke ignores its first two
 * arguments, builds a fresh instance with the same scope, loader and reset flag, and invokeSuspend
 * launches FeedReloader in that scope, then returns Unit at once.
 */
package app.home2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ErrorRecoveryCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  public final CoroutineScope scope;
  public final FeedLoader viewModel;
  public final boolean reset;

  public ErrorRecoveryCoroutine(
    Continuation completion,
    CoroutineScope scope,
    FeedLoader viewModel,
    boolean reset
  ) {
    super(3, completion);
    this.scope = scope;
    this.viewModel = viewModel;
    this.reset = reset;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    return new ErrorRecoveryCoroutine((Continuation) p3, this.scope, this.viewModel, this.reset)
      .invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // launch returns once the job is scheduled, so the reload runs as its own job in scope and may
    // still be running when this coroutine completes.
    BuildersKt.launch(
      this.scope,
      EmptyCoroutineContext.INSTANCE,
      CoroutineStart.DEFAULT,
      new FeedReloader(this.viewModel, this.reset, null)
    );
    return Unit.INSTANCE;
  }
}
