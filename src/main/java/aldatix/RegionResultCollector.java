/*
 * A flow collector that routes each emitted BaseResult by its subtype. A Failure goes to
 * viewModel.showError, and a SuccessNoData makes listViewModel show its empty state with
 * emptyMessage. A Success is processed by a RegionListUpdate that runs under withContext on the IO
 * dispatcher. Values of any other type fall through and are ignored. Failures and list updates can
 * go to two different view model references.
 */
package aldatix;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class RegionResultCollector implements FlowCollector {
    public final RegionViewModel viewModel;
    public final RegionViewModel listViewModel;
    public final String emptyMessage;
    public final String errorMessage;

    public RegionResultCollector(RegionViewModel regionViewModel, RegionViewModel regionViewModel2, String emptyMessage, String errorMessage) {
        this.viewModel = regionViewModel;
        this.listViewModel = regionViewModel2;
        this.emptyMessage = emptyMessage;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        Object baseResult = result;
        
        if (baseResult instanceof BaseResult.Failure) {
            
            BaseResult.Failure failure = (BaseResult.Failure) baseResult;
            ResponseException exception = failure.getException();
            viewModel.showError(exception);
            
        } else if (baseResult instanceof BaseResult.Success) {
            
            // The RegionListUpdate receives errorMessage, not emptyMessage, as the text it shows
            // when the Success list is empty.
            RegionListUpdate regionListUpdate = new RegionListUpdate((BaseResult) result, null, this.listViewModel, this.errorMessage);
            Object coroutineReturn = BuildersKt.withContext(Dispatchers.getIO(), regionListUpdate, continuation);
            
            // Returning COROUTINE_SUSPENDED lets the caller suspend until the IO block finishes;
            // otherwise emit completes with Unit.
            return coroutineReturn == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineReturn : Unit.INSTANCE;
            
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
            
            this.listViewModel.showEmpty(this.emptyMessage);
        }
        
        return Unit.INSTANCE;
    }
}
