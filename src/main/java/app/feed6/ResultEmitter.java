/*
 * Collects BaseResult values from a flow and routes each one by subtype. A Failure hands its
 * ResponseException to controller.showError. A Success runs FeedEntitiesLoader with the model on
 * the IO dispatcher through withContext. SuccessNoData changes nothing.
 */
package app.feed6;

import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

public final class ResultEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final FeedViewModel controller;
    public final FeedViewModel model;

    public ResultEmitter(FeedViewModel feedViewModel, FeedViewModel feedViewModel2) {
        this.controller = feedViewModel;
        this.model = feedViewModel2;

    }

    @Override
    public final Object emit(Object result, kotlin.coroutines.Continuation continuation) {


        // Throws ClassCastException if the flow emits anything that is not a BaseResult.
        BaseResult result1 = (BaseResult) result;
        Object unit = Unit.INSTANCE;
        if (result1 instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result1).getException();
            this.controller.showError(exception);
        }
        else if (result1 instanceof BaseResult.Success) {


            Object result11 = BuildersKt.withContext(Dispatchers.getIO(), new FeedEntitiesLoader(result1, null, model), continuation);

            // When withContext suspends, returning its marker makes emit suspend too, so the
            // collector waits for the loader before taking the next value.
            if (result11 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                unit = result11;
            }


        }
        else if (result1 instanceof BaseResult.SuccessNoData) {
            // nothing to apply without data
        }
        return unit;
    }
}
