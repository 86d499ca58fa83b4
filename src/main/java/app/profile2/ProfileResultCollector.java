/*
 * Collects profile results and acts only on successes. A Success is handled by running
 * ProfileSuccessHandler on the IO dispatcher through withContext. emit returns the suspended
 * marker when that call suspends, and Unit otherwise. Failure and SuccessNoData results start no
 * handler.
 */
package app.profile2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileResultCollector implements FlowCollector {
    public final ProfileViewModel viewModel;

    public ProfileResultCollector(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult result = (BaseResult) obj;
        boolean isFailure = result instanceof BaseResult.Failure;
        Object outcome = Unit.INSTANCE;
        if (isFailure) {
            ((BaseResult.Failure) result).getException();
        } else if (result instanceof BaseResult.Success) {
            // The handler gets the same result and view model plus a null continuation, and the
            // collector's continuation goes to withContext.
            Object contextResult = BuildersKt.withContext(Dispatchers.getIO(), new ProfileSuccessHandler(result, null, viewModel), continuation);
            // Returning the marker lets the caller suspend until the IO work resumes it. Any other
            // return value is dropped, and emit reports Unit.
            if (contextResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                outcome = contextResult;
            }
        } else {
            boolean isNoData = result instanceof BaseResult.SuccessNoData;
        }
        return outcome;
    }
}
