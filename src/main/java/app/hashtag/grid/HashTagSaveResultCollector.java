/*
 * Flow collector for the result of a single-hashtag request. A Success is unwrapped on the IO
 * dispatcher by HashTagSuccessSaveCoroutine, which starts an update on the view model. Failure,
 * SuccessNoData and other subtypes end the emission with Unit and leave the view model as it is.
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
 * Collects hashtag results
 */
public final class HashTagSaveResultCollector implements FlowCollector<BaseResult<? extends HashTag>> {

    @Override
    public Object emit(BaseResult<? extends HashTag> baseResult, Continuation<? super Unit> continuation) {
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            return Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.Success) {
            Object value = BuildersKt.withContext(Dispatchers.getIO(), new HashTagSuccessSaveCoroutine(baseResult, null, viewModel), continuation);
            // Propagates the suspension marker from withContext so emit can resume after the IO
            // work; a synchronous finish yields Unit.
            return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    public HashTagSaveResultCollector(HashTagViewModel hashTagViewModel) {
        viewModel = hashTagViewModel;
    }

    /**
     * The only state this collector carries; it is passed to each success coroutine it creates.
     */
    public final HashTagViewModel viewModel;

}
