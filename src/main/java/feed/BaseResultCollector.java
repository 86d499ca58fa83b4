/*
 * Flow collector that only acts on Success results. On Success it switches to the IO dispatcher
 * and runs ReadSuccessDataCoroutine with the result. Failure, SuccessNoData and any other result
 * complete at once with Unit.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class BaseResultCollector implements FlowCollector {
    public BaseResultCollector() {
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Unit unit = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            return unit;
        }
        if (!(result instanceof BaseResult.Success)) {
            if ((result instanceof BaseResult.SuccessNoData) != true) {
                return unit;
            }
            return unit;
        }
        Object it = BuildersKt.withContext(Dispatchers.getIO(), new ReadSuccessDataCoroutine(result, null), continuation);
        // The suspension marker is passed up so the caller suspends; any finished value is
        // replaced by Unit.
        if (it != CoroutineSingletons.COROUTINE_SUSPENDED) {
            it = unit;
        }
        return it;
    }
}
