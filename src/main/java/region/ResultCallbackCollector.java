/*
 * A flow collector that routes each emitted BaseResult by its subtype. A Failure's
 * ResponseException is passed to the captured error callback. A Success is processed by
 * CountryListSuccessAction under withContext on the IO dispatcher. SuccessNoData and any other
 * value are ignored. Unlike RegionSelectedCollector, it checks types with instanceof instead of
 * casting first, so a value that is not a BaseResult is ignored rather than throwing.
 */
package region;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCallbackCollector implements FlowCollector {
    public final Function1 onError;
    public final RegionViewModel viewModel;
    public final String message;

    public ResultCallbackCollector(ErrorHandler errorHandler, RegionViewModel regionViewModel, String str) {
        this.onError = errorHandler;
        this.viewModel = regionViewModel;
        this.message = str;
    }

    @Override
    public final Object emit(final Object value, Continuation cont) {
        Object result = value;
        
        if (result instanceof BaseResult.Failure) {
            BaseResult.Failure failure = (BaseResult.Failure) result;
            ResponseException exception = failure.getException();
            
            onError.invoke(exception);
            
        } else if (result instanceof BaseResult.Success) {
            CountryListSuccessAction countryListSuccessAction = new CountryListSuccessAction(
                    (BaseResult) value, null, viewModel, message);
            Object r = BuildersKt.withContext(Dispatchers.getIO(), countryListSuccessAction, cont);
            
            // Passing COROUTINE_SUSPENDED up makes emit suspend until the IO work ends.
            if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
            
        } else if (result instanceof BaseResult.SuccessNoData) {
            
        }
        
        return Unit.INSTANCE;
    }
}
