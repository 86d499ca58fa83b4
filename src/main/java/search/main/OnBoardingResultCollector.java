/*
 * Collects BaseResult values for the search view model. A Success is handed to
 * OnBoardingResultLambda, run on the IO dispatcher through withContext; a Failure only has its
 * exception read, and SuccessNoData or any other type changes nothing. emit returns the suspended
 * marker if withContext suspends, and Unit otherwise.
 */
package search.main;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

public final class OnBoardingResultCollector implements FlowCollector {
    public final SearchMainViewModel owner;

    public OnBoardingResultCollector(SearchMainViewModel searchMainViewModel) {
        this.owner = searchMainViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        io.ixteto.core.data.model.BaseResult baseResult = (io.ixteto.core.data.model.BaseResult) obj;
        boolean isFailure = baseResult instanceof io.ixteto.core.data.model.BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        if (isFailure) {
            io.ixteto.core.data.model.BaseResult.Failure failure = (io.ixteto.core.data.model.BaseResult.Failure) baseResult;
            failure.getException();
        } else if (baseResult instanceof io.ixteto.core.data.model.BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new OnBoardingResultLambda(baseResult, null, this.owner), continuation);
            // Passing the suspended marker up lets the caller resume this emit when withContext
            // finishes, instead of treating it as done.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else if (baseResult instanceof io.ixteto.core.data.model.BaseResult.SuccessNoData) {
        }
        return unit;
    }
}
