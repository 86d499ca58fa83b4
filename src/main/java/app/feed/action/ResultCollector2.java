/*
 * Collects BaseResult values. On Success it switches to the IO dispatcher and runs a
 * SuccessDataContinuation3 built from the result. For any other result it returns Unit directly.
 */
package app.feed.action;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCollector2 implements FlowCollector {

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Throws ClassCastException if the flow emits anything that is not a BaseResult.
        BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
        } else if (result instanceof BaseResult.Success) {
            // withContext may suspend. Passing COROUTINE_SUSPENDED back keeps the next emission
            // waiting until the IO block finishes.
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataContinuation3(result, null), continuation);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // do nothing
        }
        return Unit.INSTANCE;
    }
}
