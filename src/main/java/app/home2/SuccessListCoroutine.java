/*
 * Runs inside ListResultCollector's withContext call on the IO dispatcher: it takes the list from
 * the Success result and launches SubmitListJob in the captured scope with the current items, the
 * new list, reset and the loader, returning once the job is scheduled.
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

public final class SuccessListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BaseResult result;
  public final CoroutineScope scope;
  public final List items;
  public final boolean reset;
  public final FeedLoader viewModel;

  public SuccessListCoroutine(
    BaseResult result,
    Continuation completion,
    CoroutineScope scope,
    List items,
    boolean reset,
    FeedLoader viewModel
  ) {
    super(2, completion);
    this.result = result;
    this.scope = scope;
    this.items = items;
    this.reset = reset;
    this.viewModel = viewModel;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    return new SuccessListCoroutine(result, completion, scope, items, reset, viewModel);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // create ignores p1, so the scope from withContext is not used; the job goes to the captured
    // scope field.
    return ((SuccessListCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // The cast requires a Success result; the collector builds this coroutine only in its Success
    // branch. The local items is the new data, while this.items is the list passed in.
    List items = (List) ((BaseResult.Success) this.result).getData();
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitListJob(this.items, items, this.reset, this.viewModel, null));
    return Unit.INSTANCE;
  }
}
