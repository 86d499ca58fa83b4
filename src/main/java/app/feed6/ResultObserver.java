/*
 * Flow collector that applies only successful BaseResult data to a FeedViewModel. A Success is
 * handed to SuccessDataCollector, which runs on the IO dispatcher through withContext. Failure and
 * SuccessNoData produce no change to the controller.
 */
package app.feed6;

import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

public final class ResultObserver implements kotlinx.coroutines.flow.FlowCollector {
    public final FeedViewModel controller;

    public ResultObserver(FeedViewModel controller) {
        this.controller = controller;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        BaseResult result1 = (BaseResult) obj;
        Object unit = Unit.INSTANCE;
        if (result1 instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result1).getException();
        } else if (result1 instanceof BaseResult.Success) {
            // withContext waits until SuccessDataCollector finishes before emit continues.
            Object resultSuccess = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataCollector(result1, null, this.controller), continuation);

            // Returning the suspension marker keeps this emit suspended until the IO work resumes
            // it; otherwise Unit is returned.
            if (resultSuccess == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                unit = resultSuccess;
            }
        } else if (result1 instanceof BaseResult.SuccessNoData) {
            // nothing to apply without data
        }
        return unit;
    }
}
