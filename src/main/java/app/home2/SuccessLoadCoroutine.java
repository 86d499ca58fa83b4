/*
 * Runs inside ResultCollector2's withContext call on the IO dispatcher: it reads the list from the
 * Success result and launches ListSizeCheckCoroutine in the captured scope with the position, view
 * model and list, finishing as soon as that job is scheduled.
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

public final class SuccessLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BaseResult result;
  public final CoroutineScope scope;
  public final int position;
  public final FollowFeedViewModel viewModel;

  public SuccessLoadCoroutine(
    BaseResult result,
    Continuation completion,
    CoroutineScope scope,
    int position,
    FollowFeedViewModel viewModel
  ) {
    super(2, completion);
    this.result = result;
    this.scope = scope;
    this.position = position;
    this.viewModel = viewModel;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    return new SuccessLoadCoroutine(result, completion, scope, position, viewModel);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // p1 is cast to CoroutineScope but create discards it, so the launch below uses the stored
    // scope, not the withContext one.
    return ((SuccessLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // Throws ClassCastException unless result is a Success whose data is a List; ResultCollector2
    // creates this only for Success.
    List items = (List) ((BaseResult.Success) this.result).getData();
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListSizeCheckCoroutine(this.position, this.viewModel, items, null));
    return Unit.INSTANCE;
  }
}
