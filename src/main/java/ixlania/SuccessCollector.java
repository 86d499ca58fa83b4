/*
 * Flow collector that acts only on BaseResult.Success values. It runs SuccessDataAction on the IO
 * dispatcher through withContext and waits for it to finish. Failure, SuccessNoData and any other
 * value complete with Unit and no visible effect.
 */
package ixlania;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

// Ignores failures and hands successful results to SuccessDataAction.
public final class SuccessCollector implements FlowCollector {
    public final IxlaNiaViewModel sink;

    public SuccessCollector(IxlaNiaViewModel $sink) {
        this.sink = $sink;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Values that are not a BaseResult make this cast throw ClassCastException.
        BaseResult result = (BaseResult) obj;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            // A failure produces no call on the sink, so errors never reach the view model.
            return Unit.INSTANCE;
        } else if (result instanceof BaseResult.Success) {
            // Only Success results reach SuccessDataAction, which meets that class's cast to
            // BaseResult.Success.
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataAction(result, null, sink), continuation);
            // Returns the suspension marker when withContext suspends, so the caller resumes emit
            // later. Otherwise it returns Unit.
            return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
        } else if (result instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
