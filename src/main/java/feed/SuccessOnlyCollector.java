/*
 * Flow collector for BaseResult values. For a Success it runs DiscardSuccessLambda on the IO
 * dispatcher and waits for it; any other result completes at once with Unit.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuccessOnlyCollector implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object coroutine_suspended;
        // A value that is not a BaseResult throws ClassCastException here.
        BaseResult baseResult = (BaseResult) value;
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
            coroutine_suspended = Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.Success) {
            // If withContext suspends, COROUTINE_SUSPENDED is returned so emit resumes later. Any
            // completed value is turned into Unit.
            coroutine_suspended = BuildersKt.withContext(Dispatchers.getIO(), new DiscardSuccessLambda(baseResult, null), continuation);
            if (coroutine_suspended != CoroutineSingletons.COROUTINE_SUSPENDED) {
                coroutine_suspended = Unit.INSTANCE;
            }
        } else {
            boolean successNoData = baseResult instanceof BaseResult.SuccessNoData;
            coroutine_suspended = Unit.INSTANCE;
        }
        // Only the Success branch can produce COROUTINE_SUSPENDED, so every other path ends with
        // Unit.
        return coroutine_suspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine_suspended : Unit.INSTANCE;
    }
}
