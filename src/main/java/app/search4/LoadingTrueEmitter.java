/*
 * Sets the view model's loading flag to true each time it runs. invoke builds a fresh instance
 * through create, which ignores the collector argument and keeps only the view model, then runs
 * invokeSuspend with Unit. LoadingStateUpdater in any mode other than 0 sets the same flag back to
 * false.
 */
package app.search4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoadingTrueEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public LoadingTrueEmitter(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingTrueEmitter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((LoadingTrueEmitter) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before touching state.
        ResultKt.throwOnFailure(result);
        this.viewModel.loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
