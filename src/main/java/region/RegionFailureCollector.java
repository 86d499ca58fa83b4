/*
 * A flow collector for BaseResult values. A Failure makes the view model show the error and then
 * hide its loading state. A Success is handed to a CountryListSuccess that runs under withContext
 * on the IO dispatcher. SuccessNoData and any other value are ignored.
 */
package region;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegionFailureCollector implements FlowCollector {
    public final RegionViewModel viewModel;
    public final String message;

    public RegionFailureCollector(RegionViewModel regionViewModel, String str) {
        this.viewModel = regionViewModel;
        this.message = str;
    }

    @Override
    public final Object emit(final Object value, Continuation cont) {
        Object obj = value;
        if (obj instanceof BaseResult.Failure) {
            BaseResult.Failure failure = (BaseResult.Failure) obj;
            ResponseException exception = failure.getException();
            
            viewModel.showError(exception);
            // This collector calls hideLoading only on the Failure path.
            viewModel.hideLoading();
            
        } else if (obj instanceof BaseResult.Success) {
            // message becomes the filter string of the launched action.
            CountryListSuccess success = new CountryListSuccess((BaseResult) value, null, this.viewModel, this.message);
            Object r = BuildersKt.withContext(Dispatchers.getIO(), success, cont);
            
            // Returning COROUTINE_SUSPENDED lets emit suspend until the IO block completes.
            if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
            
        } else if (obj instanceof BaseResult.SuccessNoData) {
            
        }
        
        return Unit.INSTANCE;
    }
}
