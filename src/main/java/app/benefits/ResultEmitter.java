/*
 * Routes each BaseResult from a flow to the view model. A Failure's exception goes to onError on
 * errorHandler. A Success is handed to EventsFetchCollector, run through withContext on the IO
 * dispatcher with successHandler as its view model. SuccessNoData and any other BaseResult subtype
 * are ignored.
 */
package app.benefits;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultEmitter implements FlowCollector {

    public final BenefitsViewModel errorHandler;
    public final BenefitsViewModel successHandler;

    public ResultEmitter(BenefitsViewModel errorHandler, BenefitsViewModel successHandler) {
        this.errorHandler = errorHandler;
        this.successHandler = successHandler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final BaseResult result = (BaseResult) value;
        // Remains Unit unless the Success branch suspends.
        Object outcome = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            final ResponseException exception = ((BaseResult.Failure) result).getException();
            errorHandler.onError(exception);
        } else if (result instanceof BaseResult.Success) {
            final Object switched = BuildersKt.withContext(Dispatchers.getIO(), new EventsFetchCollector(result, null, successHandler)
                    , continuation);
            // When withContext suspends, its marker is returned so the flow waits for it to
            // finish; otherwise emit returns Unit.
            if (switched == CoroutineSingletons.COROUTINE_SUSPENDED) {
                outcome = switched;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // results without data need no handling
        }
        return outcome;
    }
}
