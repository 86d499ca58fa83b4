/*
 * Sorts each BaseResult of popular creators into one of two paths. A Failure's ResponseException
 * goes to errorViewModel.handleError on the collecting thread. A Success is passed, along with
 * resultViewModel, to HandleSuccessResult under withContext on the main dispatcher.
 */
package app.search.popularcreator;
import kotlinx.coroutines.BuildersKt;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    /**
     * The two view models are held in separate fields, one for errors and one for results.
     */
    public final PopularCreatorViewModel errorViewModel;
    public final PopularCreatorViewModel resultViewModel;

    public ResultCollector(PopularCreatorViewModel errorViewModel, PopularCreatorViewModel resultViewModel) {
        this.errorViewModel = errorViewModel;
        this.resultViewModel = resultViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException e = ((BaseResult.Failure) baseResult).getException();
            errorViewModel.handleError(e);
        } else if (baseResult instanceof BaseResult.Success) {
            // If the switch to main suspends, the COROUTINE_SUSPENDED marker is returned so the
            // caller resumes emit later.
            Object objR = BuildersKt.withContext(Dispatchers.getMain(), new HandleSuccessResult(baseResult, null, this.resultViewModel), continuation);
            if (objR == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objR;
            }
        } else {
            // SuccessNoData, any other subtype and null produce no action.
            boolean noData = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
