/*
 * Handles each BaseResult from a profile flow. A Failure is reported to the view model and
 * followed by a LoadProfileAvatarEvent effect. A Success is handed to InvokeSuccessCoroutine on
 * the main dispatcher, which passes the data to successAction.
 */
package app.profile3;
import kotlinx.coroutines.BuildersKt;

import app.viewmodel.BaseViewModel;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class ProfileResultCollector implements FlowCollector {
    public final Function1 successAction;
    /**
     * Used through its BaseViewModel type for error handling and sending effects.
     */
    public final PersonalProfileViewModel viewModel;

    public ProfileResultCollector(ProfileActionHandler profileActionHandler, PersonalProfileViewModel personalProfileViewModel) {
        this.successAction = profileActionHandler;
        this.viewModel = personalProfileViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            BaseViewModel baseViewModel = viewModel;
            // handleError runs before sendEffect, and both run on the collecting thread.
            baseViewModel.handleError(exception);
            baseViewModel.sendEffect(LoadProfileAvatarEvent.INSTANCE);
        } else if (baseResult instanceof BaseResult.Success) {
            // May suspend while switching to main; the marker is returned so emit resumes later.
            Object objR = BuildersKt.withContext(Dispatchers.getMain(), new InvokeSuccessCoroutine(baseResult, this.successAction, null), continuation);
            if (objR == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objR;
            }
        } else {
            // SuccessNoData, other subtypes and null cause no action.
            boolean noData = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
