/*
 * Collects BaseResult values from a flow and branches on their kind. A failure calls the view
 * model's onLoadFailed. A success runs LoadOnboardingDataCoroutine on the IO dispatcher with the
 * held scope. SuccessNoData or any other value does nothing. emit returns Unit unless withContext
 * suspends.
 */
package app.onboarding.flow;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;

public final class ResultCollector implements FlowCollector {
    public final OtherProfileCheatListener viewModel;
    public final CoroutineScope channel;

    public ResultCollector(OtherProfileCheatListener viewModel, CoroutineScope channel) {
        this.viewModel = viewModel;
        this.channel = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Object outcome = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            this.viewModel.onLoadFailed();
        } else if (result instanceof BaseResult.Success) {
            // withContext suspends this emit until the lambda body finishes on Dispatchers.IO.
            Object launched = BuildersKt.withContext(Dispatchers.getIO(), new LoadOnboardingDataCoroutine(result, null, this.channel, this.viewModel), continuation);
            // Only COROUTINE_SUSPENDED is passed up so the caller resumes later; any completed
            // value is replaced by Unit.
            if (launched == CoroutineSingletons.COROUTINE_SUSPENDED) {
                outcome = launched;
            }
        } else {
            boolean noData = result instanceof BaseResult.SuccessNoData;
        }

        return outcome;
    }
}
