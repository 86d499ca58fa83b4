/*
 * Collects BaseResult values. A Success is handed to a SuccessDataContinuation run on the IO
 * dispatcher through withContext. Failure and SuccessNoData both end emit immediately with Unit.
 */
package app.feed.action;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCollector implements FlowCollector {
    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final BaseResult result = (BaseResult)value;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure)result).getException();
        }else{
            if (result instanceof BaseResult.Success) {
                final Object r = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataContinuation(result, null), continuation);
                // Passing the suspension marker up makes the flow wait until withContext resumes
                // the continuation after the IO work.
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
            } else if (result instanceof BaseResult.SuccessNoData) {

            }
        }
        return Unit.INSTANCE;
    }
}
