/*
 * Collects results from a flow and acts on each by kind. A failure passes its exception to the
 * error callback. A success is handed to a ConsumeSuccessSuspend run on the IO dispatcher.
 * SuccessNoData and any other value are ignored. Every branch returns Unit unless the switch to IO
 * suspends.
 */
package app.profile.flow;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    /**
     * Typed as Function1 and invoked with the failure's exception; it is set once in the
     * constructor.
     */
    public final Function1 onError;

    public ResultCollector(ErrorCallback function1) {
        onError = function1;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            // Called directly on the collecting coroutine, before emit returns.
            onError.invoke(((BaseResult.Failure) result).getException());
            return Unit.INSTANCE;
        }
        if (result instanceof BaseResult.Success) {
            // withContext suspends this emit until the IO work finishes, so the flow does not
            // deliver the next value before then.
            Object result2 = BuildersKt.withContext(Dispatchers.getIO(), new ConsumeSuccessSuspend(result, null), continuation);
            if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Returning the suspension marker lets the caller resume this emit once the IO
                // block completes.
                return result2;
            }
            return Unit.INSTANCE;
        }
        if (result instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
