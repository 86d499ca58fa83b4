/*
 * Same routing as HashTagSaveResultCollector, but a Success runs HashTagSuccessCoroutine, which
 * also registers a completion callback on the update job. Success is the branch that dispatches
 * work, switching to the IO dispatcher; the other result kinds return Unit at once.
 */
package app.hashtag.grid;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.HashTag;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

/**
 * Collects hashtag results and handles a success
 */
public final class HashTagSuccessCollector implements FlowCollector<BaseResult<? extends HashTag>> {
    @Override
    public Object emit(BaseResult<? extends HashTag> result, Continuation<? super Unit> continuation) {
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            return Unit.INSTANCE;
        } else if (result instanceof BaseResult.Success) {
            Object value = BuildersKt.withContext(Dispatchers.getIO(), new HashTagSuccessCoroutine(result, null, viewModel), continuation);
            // Returning the suspended marker unchanged is what lets the collecting flow wait for
            // withContext to finish.
            return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
        } else if (result instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public HashTagSuccessCollector(HashTagViewModel hashTagViewModel) {
        viewModel = hashTagViewModel;
    }

    /**
     * Passed on to every success coroutine this collector creates.
     */
    public final HashTagViewModel viewModel;

}
