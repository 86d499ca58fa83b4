/*
 * Handles each result of a paged request for one page number. A Success is handed to
 * SuccessDataAppender on the IO dispatcher, which writes its data into the view model's channels.
 * A Failure or SuccessNoData sends OnRefreshLoadMore, and any other result is ignored. emit
 * returns COROUTINE_SUSPENDED when withContext suspends, so the caller resumes later; otherwise it
 * returns Unit.
 */
package app.search4;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    public final SearchViewModel viewModel;
    /**
     * Passed on to SuccessDataAppender, where page 1 replaces the list and later pages extend it.
     */
    public final int pageNo;

    public ResultCollector(SearchViewModel searchViewModel, int i) {
        this.viewModel = searchViewModel;
        this.pageNo = i;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult baseResult = (BaseResult) value;
        boolean isFailure = baseResult instanceof BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        OnRefreshLoadMore onRefreshLoadMore = OnRefreshLoadMore.INSTANCE;
        SearchViewModel searchViewModel = this.viewModel;
        if (isFailure) {
            ((BaseResult.Failure) baseResult).getException();
        } else {
            if (baseResult instanceof BaseResult.Success) {
                Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataAppender(baseResult, null, this.pageNo, searchViewModel), continuation);
                return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : unit;
            }
            if (!(baseResult instanceof BaseResult.SuccessNoData)) {
                return unit;
            }
        }
        // Failures and empty results both refresh the load-more state.
        searchViewModel.sendEvent(onRefreshLoadMore);
        return unit;
    }
}
