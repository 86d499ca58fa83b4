/*
 * A flow collector that matches each emitted BaseResult by variant. A Failure's exception goes to
 * successCallback.onFailure. A Success runs ProblemPublishTask on the IO dispatcher with
 * failureCallback and requestTag. SuccessNoData sends noDataTag to failureCallback.onEmpty. Any
 * other value is ignored, and emit returns Unit.
 */
package app.hashtag;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * Collects request results: failures go to the first view model, successful data is handled
 * on the IO dispatcher, and an empty success reports the no-data tag.
 */
public final class ProblemResultEmitter implements FlowCollector {

    public final HashtagSearchViewModel successCallback;
    public final HashtagSearchViewModel failureCallback;
    public final String noDataTag;
    public final String requestTag;

    public ProblemResultEmitter(
        HashtagSearchViewModel successCallback,
        HashtagSearchViewModel failureCallback,
        String noDataTag,
        String requestTag
    ) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.noDataTag = noDataTag;
        this.requestTag = requestTag;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        Object continuationResult = Unit.INSTANCE;

        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            this.successCallback.onFailure(exception);

        } else if (result instanceof BaseResult.Success) {
            HashtagSearchViewModel outerViewModel = this.failureCallback;

            // withContext suspends this emit until the publish task's body returns on the IO
            // dispatcher, so the next emission is not handled before then.
            Object withContextResult = BuildersKt.withContext(Dispatchers.IO, new ProblemPublishTask(result, null, outerViewModel, this.requestTag),
                completion);
            // If withContext suspended, its COROUTINE_SUSPENDED marker must be passed up so the
            // caller suspends too. Any other value is replaced by Unit.
            if (withContextResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                continuationResult = withContextResult;
            }

        } else if (result instanceof BaseResult.SuccessNoData) {
            this.failureCallback.onEmpty(this.noDataTag);
        }

        return continuationResult;
    }
}
