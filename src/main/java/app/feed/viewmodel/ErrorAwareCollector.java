/*
 * Collects BaseResult values for a FollowingsViewModel. A Failure hands its ResponseException to
 * showError. A Success is passed to RefreshListLambda on the IO dispatcher, which then launches
 * LoadMoreFollowingsCoroutine in the stored scope. SuccessNoData changes nothing.
 */
package app.feed.viewmodel;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ErrorAwareCollector implements FlowCollector {
    /**
     * Receives errors, while listViewModel goes to RefreshListLambda. Both are typed
     * FollowingsViewModel and are supplied separately.
     */
    public final FollowingsViewModel viewModel;
    /**
     * Scope the list coroutine is launched in, so that work is tied to this scope rather than to
     * the emit call that starts it.
     */
    public final CoroutineScope scope;
    public final FollowingsViewModel listViewModel;

    public ErrorAwareCollector(FollowingsViewModel viewModel, CoroutineScope scope, FollowingsViewModel listViewModel) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.listViewModel = listViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a BaseResult makes this cast throw ClassCastException.
        BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            viewModel.showError(exception);
        } else if (result instanceof BaseResult.Success) {
            // Returning the suspension marker holds the next emission until the IO block returns.
            // The block only launches the list coroutine and does not wait for it.
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new RefreshListLambda(result, null, scope, listViewModel), continuation);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // do nothing
        }
        return Unit.INSTANCE;
    }
}
