/*
 * Routes each result of a request into the view model's selectedProfile or into an error callback.
 * A Failure passes its ResponseException to onError and changes no state. A Success is copied into
 * selectedProfile by SuccessListCollector on the IO dispatcher. SuccessNoData clears
 * selectedProfile to an empty list, and any other result is ignored.
 */
package app.search4;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.EmptyList;

public final class ResultErrorCollector implements FlowCollector {
    public final Function1 onError;
    public final SearchViewModel viewModel;

    public ResultErrorCollector(Function1 errorHandler, SearchViewModel searchViewModel) {
        this.onError = errorHandler;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult baseResult = (BaseResult) value;
        boolean isFailure = baseResult instanceof BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        if (isFailure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            this.onError.invoke(exception);
            return unit;
        } else if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SuccessListCollector(baseResult, null, this.viewModel), continuation);
            // When withContext suspends, the suspended marker is passed up so the collector
            // resumes once the list is written; otherwise emit finishes with Unit.
            return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : unit;
        } else if (!(baseResult instanceof BaseResult.SuccessNoData)) {
            return unit;
        } else {
            this.viewModel.selectedProfile.setValue(EmptyList.INSTANCE);
            return unit;
        }
    }
}
