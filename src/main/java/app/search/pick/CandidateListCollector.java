/*
 * Turns each BaseResult from a flow into view-model state. A failure clears both lists and records
 * the network status. A success goes to SuccessListLoader on the default dispatcher. A no-data
 * result empties the candidates and may post an event first.
 */
package app.search.pick;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import network.DefaultUtils;

public final class CandidateListCollector implements FlowCollector {
    public final SearchCandidatesViewModel viewModel;
    public final boolean notifyOnNoData;

    public CandidateListCollector(SearchCandidatesViewModel viewModel, boolean notifyOnNoData) {
        this.viewModel = viewModel;
        this.notifyOnNoData = notifyOnNoData;
    }

    /**
     * For a success this returns the suspension marker from withContext, so the caller waits for
     * the loader; every other path returns Unit at once. A result that matches none of the three
     * kinds changes nothing.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Object returnValue = Unit.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        SearchCandidatesViewModel viewModel = this.viewModel;
        if (result instanceof BaseResult.Failure) {
            viewModel.handleException(((BaseResult.Failure) result).getException());
            // Candidates and items both get the same empty list, so neither keeps rows from before
            // the error.
            viewModel.candidates.setValue(emptyList);
            viewModel.items.setValue(emptyList);
            viewModel.connectionState.setValue(DefaultUtils.getNetworkStatus());
        } else if (result instanceof BaseResult.Success) {
            Object suspended = BuildersKt.withContext(Dispatchers.getDefault(), new SuccessListLoader(result, null, viewModel),
                    continuation);
            if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                returnValue = suspended;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            if (this.notifyOnNoData) {
                viewModel.postEvent(NoDataEvent.INSTANCE);
            }
            SearchCandidatesViewModel.emitCandidates(viewModel, emptyList);
        }
        return returnValue;
    }
}
