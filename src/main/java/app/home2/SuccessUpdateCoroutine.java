/*
 * Takes the list inside a Success result and launches ChunkedLoadSuspend in the captured scope
 * with that list, the loader and the reset flag; invokeSuspend returns Unit once the job is
 * scheduled, not when it ends.
 */
package app.home2;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SuccessUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Must be a BaseResult.Success whose data is a List; any other kind fails the casts in
   * invokeSuspend.
   */
  public final BaseResult result;
  public final CoroutineScope scope;
  public final FeedLoader viewModel;
  public final boolean reset;

  public SuccessUpdateCoroutine(
    BaseResult result,
    Continuation completion,
    CoroutineScope scope,
    FeedLoader viewModel,
    boolean reset
  ) {
    super(2, completion);
    this.result = result;
    this.scope = scope;
    this.viewModel = viewModel;
    this.reset = reset;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    return new SuccessUpdateCoroutine(result, completion, scope, viewModel, reset);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // The scope passed as p1 is cast and then dropped by create; the launch uses the scope given
    // to the constructor.
    return ((SuccessUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    List data = (List) ((BaseResult.Success) this.result).getData();
    BuildersKt.launch(
      this.scope,
      EmptyCoroutineContext.INSTANCE,
      CoroutineStart.DEFAULT,
      new ChunkedLoadSuspend(data, this.viewModel, this.reset, null)
    );
    return Unit.INSTANCE;
  }
}
