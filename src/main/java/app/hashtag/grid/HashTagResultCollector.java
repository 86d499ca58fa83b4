/*
 * Routes each hashtag-list result from a flow to the view model. A Failure hands its exception to
 * a HashTagErrorCoroutine launched on viewModel and returns without suspending. A Success switches
 * to the IO dispatcher to run HashTagSuccessListCoroutine with scope and outerViewModel.
 * SuccessNoData and any other subtype are ignored.
 */
package app.hashtag.grid;
import kotlinx.coroutines.BuildersKt;

import q9.CoroutineLauncher;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.HashTag;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

/**
 * Collects hashtag list results
 */
public final class HashTagResultCollector implements FlowCollector<BaseResult<? extends List<?>>> {

    @Override
    public Object emit(BaseResult<? extends List<?>> baseResult, Continuation<? super Unit> continuation) {
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            CoroutineLauncher.launch(viewModel, new HashTagErrorCoroutine(viewModel, exception, null));
            return Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.Success) {
            Object value = BuildersKt.withContext(Dispatchers.getIO(), new HashTagSuccessListCoroutine(baseResult, null, scope, outerViewModel), continuation);
            // withContext returns COROUTINE_SUSPENDED when it suspends; passing that marker on
            // lets the flow resume this emit later, otherwise the emission finishes with Unit.
            return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    public HashTagResultCollector(HashTagViewModel hashTagViewModel, CoroutineScope coroutineScope, HashTagViewModel hashTagViewModel2) {
        viewModel = hashTagViewModel;
        scope = coroutineScope;
        outerViewModel = hashTagViewModel2;
    }

    /**
     * Target of the error coroutine.
     */
    public final HashTagViewModel viewModel;

    public final CoroutineScope scope;

    /**
     * Handed to the success coroutine together with scope, which owns the page-loading job that
     * coroutine starts.
     */
    public final HashTagViewModel outerViewModel;

}
