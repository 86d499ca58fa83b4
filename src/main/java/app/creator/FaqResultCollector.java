/*
 * Flow collector for BaseResult values. A Failure's ResponseException goes to the error callback.
 * A Success is handed to FaqResultHandler on the IO dispatcher and waited for. SuccessNoData, and
 * any other subtype, finishes with Unit and nothing else.
 */
package app.creator;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

public final class FaqResultCollector implements FlowCollector {
    public final CoroutineScope scope;
    public final CreatorViewModel viewModel;
    /**
     * Set from the ErrorFunctionReference given to the constructor; called only for Failure
     * values.
     */
    public final Function1 onError;

    public FaqResultCollector(ErrorFunctionReference errorFunctionReference, CoroutineScope scope, CreatorViewModel viewModel) {
        this.onError = errorFunctionReference;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        Object collector;
        if (result instanceof BaseResult.Failure) {
            ResponseException error = ((BaseResult.Failure) result).getException();
            onError.invoke(error);
            collector = Unit.INSTANCE;
        } else if (result instanceof BaseResult.Success) {
            // withContext suspends emit until the handler ends. If it returns COROUTINE_SUSPENDED,
            // that marker goes straight up so the caller suspends as well. Null is passed as the
            // handler's completion because withContext supplies one when it invokes the handler.
            collector = BuildersKt.withContext(Dispatchers.getIO(), new FaqResultHandler(result, null, scope, viewModel), completion);
            if (collector == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return collector;
            }
        } else {
            // A value that is neither Failure nor Success ends with Unit whether or not it is
            // SuccessNoData.
            if (!(result instanceof BaseResult.SuccessNoData)) return Unit.INSTANCE;
            collector = Unit.INSTANCE;
        }
        return collector;
    }
}
