/*
 * Handles each BaseResult of a paged load for FollowFeedViewModel: a Failure goes to handleError
 * and clears the isLoading field directly, a Success is handed to SuccessLoadCoroutine on the IO
 * dispatcher with the position, and SuccessNoData or any other value changes nothing.
 */
package app.home2;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCollector2 implements FlowCollector {

  public final FollowFeedViewModel viewModel;
  public final CoroutineScope scope;
  public final int position;

  public ResultCollector2(FollowFeedViewModel viewModel, CoroutineScope scope, int position) {
    this.viewModel = viewModel;
    this.scope = scope;
    this.position = position;
  }

  @Override public final Object emit(Object value, Continuation completion) {
    BaseResult result = (BaseResult) value;
    if (result instanceof BaseResult.Failure) {
      ResponseException ex = ((BaseResult.Failure) result).getException();
      this.viewModel.handleError(ex);
      // Set directly as a field rather than through hideLoading.
      this.viewModel.isLoading = false;
    } else if (result instanceof BaseResult.Success) {
      Object launched = BuildersKt.withContext(
        Dispatchers.getIO(),
        new SuccessLoadCoroutine(result, null, this.scope, this.position, this.viewModel),
        completion
      );
      // Returns the suspension marker when withContext suspends, so emit resumes only after the IO
      // block ends; otherwise Unit.
      return launched == CoroutineSingletons.COROUTINE_SUSPENDED ? launched : Unit.INSTANCE;
    } else if (result instanceof BaseResult.SuccessNoData) {
      // no data: nothing to update
    }
    return Unit.INSTANCE;
  }
}
