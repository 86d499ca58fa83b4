/*
 * Flow collector that routes each BaseResult of a search. Failures go to onError of the first view
 * model. Successes are processed on the IO dispatcher by PageLoadLambda using emptyText, and
 * SuccessNoData shows the empty state with noDataText. Any other result subtype is ignored, and
 * emit returns Unit.
 */
package app.pages2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCollector implements FlowCollector {
    public final SearchViewModel failureViewModel;
    public final SearchViewModel viewModel;
    public final String noDataText;
    public final String emptyText;

    public ResultCollector(SearchViewModel searchViewModel, SearchViewModel searchViewModel2, String str, String str2) {
        this.failureViewModel = searchViewModel;
        this.viewModel = searchViewModel2;
        this.noDataText = str;
        this.emptyText = str2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            SearchViewModel searchViewModel = this.failureViewModel;
            searchViewModel.onError(((BaseResult.Failure) baseResult).getException());
        } else if (baseResult instanceof BaseResult.Success) {
            Object result = BuildersKt.withContext(Dispatchers.getIO(), new PageLoadLambda(baseResult, null, this.viewModel, this.emptyText), continuation);
            // If withContext suspended, the marker is passed up so the caller's coroutine resumes
            // when the IO work finishes; otherwise emit falls through to Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
            this.viewModel.showEmpty(this.noDataText);
        }
        return Unit.INSTANCE;
    }
}
