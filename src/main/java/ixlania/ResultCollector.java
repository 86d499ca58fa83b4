/*
 * Flow collector that routes each emitted BaseResult by its subtype. A Failure goes synchronously
 * to showError. A Success starts IxlaNiaSuccessHandler inside withContext on the IO dispatcher and
 * waits for it. SuccessNoData and any other value complete with Unit and no effect.
 */
package ixlania;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

// Reports failures to the error sink and hands successful results to the success handler.
public final class ResultCollector implements FlowCollector {
    public final IxlaNiaViewModel successSink;
    public final IxlaNiaViewModel errorSink;

    /**
     * The error sink comes first in the parameter list, so callers must pass them in this order.
     * Swapping them would route failures and successes to the wrong objects when these are
     * different instances.
     */
    public ResultCollector(IxlaNiaViewModel $errorSink, IxlaNiaViewModel $successSink) {
        this.errorSink = $errorSink;
        this.successSink = $successSink;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any emitted value that is not a BaseResult throws ClassCastException here.
        BaseResult result = (BaseResult) obj;
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            errorSink.showError(exception);
            return Unit.INSTANCE;
        } else if (result instanceof BaseResult.Success) {
            // withContext suspends this emit until the handler completes on the IO dispatcher, so
            // the flow does not deliver its next value before then.
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new IxlaNiaSuccessHandler(result, null, successSink), continuation);
            // Passing COROUTINE_SUSPENDED back tells the caller that emit has suspended and will
            // resume later. Otherwise emit completes immediately with Unit.
            return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
        } else if (result instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
