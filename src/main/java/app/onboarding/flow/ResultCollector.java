package app.onboarding.flow;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import ly.f0_2;

import lz.e0_2;
import lz.n0_2;

import oz.h_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCollector implements h_2 {
    public final OtherProfileCheatListener viewModel;
    public final e0_2 channel;

    public ResultCollector(OtherProfileCheatListener viewModel, e0_2 channel) {
        this.viewModel = viewModel;
        this.channel = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Exactly one branch runs per result; subtypes outside these three are ignored.
        BaseResult result = (BaseResult) value;
        Object outcome = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            this.viewModel.onLoadFailed();
        } else if (result instanceof BaseResult.Success) {
            Object launched = f0_2.r(continuation, n0_2.c, new LoadOnboardingDataCoroutine(result, null, this.channel, this.viewModel));
            // The suspended marker is passed back so the caller suspends; otherwise the unit value
            // is returned.
            if (launched == CoroutineSingletons.COROUTINE_SUSPENDED) {
                outcome = launched;
            }
        } else {
            // SuccessNoData is checked but leads to no action.
            boolean noData = result instanceof BaseResult.SuccessNoData;
        }

        return outcome;
    }
}
