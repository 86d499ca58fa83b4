/*
 * Collects BaseResult values from a flow. A Success is passed to a ShowResultContinuation run on
 * the IO dispatcher through withContext. A Failure or SuccessNoData ends emit at once with Unit.
 */
package app.feed.action;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeedResultCollector implements FlowCollector {

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
        }else{
            if (result instanceof BaseResult.Success) {
                final Object r = BuildersKt.withContext(Dispatchers.getIO(), new ShowResultContinuation(result, null), continuation);
                 // Returning the marker tells the flow that emission is still running; withContext
                 // resumes the given continuation once the IO work ends.
                 if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                     return r;
                 }
            } else if (result instanceof BaseResult.SuccessNoData) {

            }
        }
        return Unit.INSTANCE;
    }
}
