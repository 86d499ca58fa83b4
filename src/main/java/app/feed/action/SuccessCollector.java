/*
 * Collects BaseResult values. A Success is passed to a ResultDataLambda that runs on the IO
 * dispatcher. Failure and SuccessNoData return Unit without starting any coroutine work.
 */
package app.feed.action;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuccessCollector implements FlowCollector {

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not a BaseResult fails here with ClassCastException.
        BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
        } else if (result instanceof BaseResult.Success) {
            // The IO block may suspend. Returning the marker makes the flow wait for it before
            // collecting the next result.
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new ResultDataLambda(result, null), continuation);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // do nothing
        }
        return Unit.INSTANCE;
    }
}
