package app.home2;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * A FlowCollector that processes BaseResult emissions.
 * When a result is a Failure, it launches ResultFailureHandler on the scope.
 * When a result is a Success, it runs ResultSuccessHandler in another coroutine context and waits for it.
 */
public final class ResultCollector implements FlowCollector<BaseResult> {

    /**
     * The view model is handed to both handlers, so failure and success results update the same
     * instance.
     */
    public final FeedLoader viewModel;

    public ResultCollector(CoroutineScope scope, FeedLoader viewModel, boolean showError, CoroutineScope ioScope, boolean retryOnError) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.showError = showError;
        this.ioScope = ioScope;
        this.retryOnError = retryOnError;
    }

    @Override
    public Object emit(BaseResult baseResult, Continuation<? super Unit> $completion) {
        // Results are checked in order Failure, Success, SuccessNoData; any other subtype falls
        // through and returns Unit.
        if (baseResult instanceof BaseResult.Failure) {
            BaseResult.Failure failure = (BaseResult.Failure) baseResult;
            failure.getException();
            // Launched without waiting, so emit returns at once on failure and the flow may
            // deliver the next result before the handler runs.
            BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ResultFailureHandler(viewModel, showError, null));
        } else if (baseResult instanceof BaseResult.Success) {
            // The success handler runs in another context and emit waits for it, so the upstream
            // is held until it completes.
            Object withContext = BuildersKt.withContext(
                Dispatchers.getIO(),
                new ResultSuccessHandler(baseResult, null, ioScope, viewModel, retryOnError),
                $completion);
            // A suspended marker must be passed up unchanged so the caller resumes this collector
            // later.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
            // Nothing is done for a result without data
        }
        return Unit.INSTANCE;
    }

    public final CoroutineScope scope;
    public final boolean showError;
    public final CoroutineScope ioScope;
    public final boolean retryOnError;
}
