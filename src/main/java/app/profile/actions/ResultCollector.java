/*
 * FlowCollector that sorts each emitted BaseResult by subtype. For a Success, it runs
 * ConsumeSuccessCoroutine on the IO dispatcher and waits for it. Failure and other results return
 * Unit straight away.
 */
package app.profile.actions;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
        } else if (result instanceof BaseResult.Success) {
            Object r = BuildersKt.withContext(Dispatchers.getIO(), new ConsumeSuccessCoroutine(result, null), completion);
            // If withContext suspends, its marker must be passed up so the caller suspends too.
            // Otherwise the work has finished and Unit is returned.
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        } else {
            boolean isNoData = result instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
