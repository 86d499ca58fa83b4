/*
 * Flow collector that routes each emitted BaseResult by its subtype. A failure passes its
 * exception to the onError callback. A success is handed to a SuccessForwarder run on the main
 * dispatcher, which posts a DeleteReplyResult effect to the ReplyViewModel using the stored start
 * and end indices. SuccessNoData does nothing.
 */
package app.reply.ui;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultCollector implements FlowCollector {
    public final Function1 onError;
    public final ReplyViewModel target;
    public final int startIndex;
    public final int endIndex;

    public ResultCollector(
        FailureHandler onError,
        ReplyViewModel target,
        int startIndex,
        int endIndex
    ) {
        this.onError = onError;
        this.target = target;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object value, Continuation continuation) {
        // The emitted value must be a BaseResult, or the cast throws; null passes the cast,
        // matches no branch and just returns Unit.
        BaseResult result = (BaseResult) value;
        Object returnValue = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            this.onError.invoke(exception);
        } else if (result instanceof BaseResult.Success) {
            // The effect is sent from the main dispatcher rather than the collecting thread.
            Object suspendResult = BuildersKt.withContext(
                kotlinx.coroutines.Dispatchers.getMain(),
                new SuccessForwarder(result, null, target, startIndex, endIndex),
                continuation
            );
            // When withContext suspends, the suspension marker is returned so the calling
            // coroutine resumes later; otherwise Unit is returned.
            if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                returnValue = suspendResult;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // No-op for SuccessNoData
        }
        return returnValue;
    }
}
