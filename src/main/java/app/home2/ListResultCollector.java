/*
 * Handles each BaseResult from a feed request: a Failure goes to the loader's handleError and ends
 * loading, a Success is processed on the IO dispatcher by SuccessListCoroutine, which launches a
 * list-submit job in the stored scope, and SuccessNoData or any other value changes nothing.
 */
package app.home2;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListResultCollector implements FlowCollector {

  public final FeedLoader viewModel;
  public final CoroutineScope scope;
  /**
   * The list already shown, passed to SubmitListJob together with the new data and reset.
   */
  public final List items;
  public final boolean reset;

  public ListResultCollector(
    FeedLoader viewModel,
    CoroutineScope scope,
    List items,
    boolean reset
  ) {
    this.viewModel = viewModel;
    this.scope = scope;
    this.items = items;
    this.reset = reset;
  }

  @Override public final Object emit(Object value, Continuation completion) {
    BaseResult result = (BaseResult) value;
    if (result instanceof BaseResult.Failure) {
      ResponseException ex = ((BaseResult.Failure) result).getException();
      this.viewModel.handleError(ex);
      this.viewModel.hideLoading();
    } else if (result instanceof BaseResult.Success) {
      Object launched = BuildersKt.withContext(
        Dispatchers.getIO(),
        new SuccessListCoroutine(result, null, this.scope, this.items, this.reset, this.viewModel),
        completion
      );
      // When withContext suspends it returns COROUTINE_SUSPENDED, which is passed up so the
      // caller's emit suspends until the IO block finishes; any other outcome maps to Unit.
      return launched == CoroutineSingletons.COROUTINE_SUSPENDED ? launched : Unit.INSTANCE;
    } else if (result instanceof BaseResult.SuccessNoData) {
      // no data: nothing to update
    }
    return Unit.INSTANCE;
  }
}
