/*
 * Triggers the loader's load: invoke casts its first argument to FlowCollector, builds a fresh
 * instance through create, which drops that argument, and invokeSuspend calls load and returns
 * Unit.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshAfterCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final FeedLoader viewModel;

  public RefreshAfterCollectCoroutine(FeedLoader viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    return new RefreshAfterCollectCoroutine(this.viewModel, completion);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // The cast means a p1 that is neither null nor a FlowCollector throws ClassCastException
    // before load runs.
    return ((RefreshAfterCollectCoroutine) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.load();
    return Unit.INSTANCE;
  }
}
