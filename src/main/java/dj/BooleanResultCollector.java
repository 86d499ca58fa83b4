/*
 * Sends each Failure's exception to onFailure and runs each Success through a BooleanResultHandler
 * on the IO dispatcher via withContext. The flow machinery calls emit once per upstream value.
 */
package dj;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanResultCollector implements FlowCollector {
    public final Function1 onFailure;

    public BooleanResultCollector(ErrorAction onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast is unchecked, so a value that is not a BaseResult throws ClassCastException
        // here.
        BaseResult baseResult = (BaseResult) value;
        if (baseResult instanceof BaseResult.Failure) {
            this.onFailure.invoke(((BaseResult.Failure) baseResult).getException());
        } else if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new BooleanResultHandler(baseResult, null), continuation);
            // If withContext suspends, returning the marker passes the suspension up to the flow,
            // and emit resumes later through the continuation.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else {
            boolean z = baseResult instanceof BaseResult.SuccessNoData;
        }
        // Returning Unit tells the flow that this value is handled, so the next one can be
        // emitted.
        return Unit.INSTANCE;
    }
}
