/*
 * Collects BaseResult values while a followings list loads. A Failure ends paging by setting
 * isLastPage and isLoadCompleted, then calling notifyLoadFinished. A Success goes to
 * LoadListLambda on the IO dispatcher, which launches EmitFollowingsCoroutine in the stored scope.
 * SuccessNoData changes nothing.
 */
package app.feed.viewmodel;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeedLoadCollector implements FlowCollector {
    public final FollowingsViewModel viewModel;
    /**
     * Scope that LoadListLambda launches into, so the list coroutine belongs to this scope and not
     * to the IO block.
     */
    public final CoroutineScope scope;

    public FeedLoadCollector(FollowingsViewModel viewModel, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            // A failed load is handled as the end of the list here. Unlike ErrorAwareCollector,
            // this branch shows no error. The flags are set before notifyLoadFinished so it sees
            // paging as finished.
            viewModel.isLastPage = true;
            viewModel.isLoadCompleted = true;
            viewModel.notifyLoadFinished();
        } else if (result instanceof BaseResult.Success) {
            // Returning COROUTINE_SUSPENDED makes the flow wait for the IO block. That block only
            // launches the list coroutine and returns.
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new LoadListLambda(result, null, scope, viewModel), continuation);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // do nothing
        }
        return Unit.INSTANCE;
    }
}
