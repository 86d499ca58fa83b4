/*
 * Ends a loading phase on the view model in one of two ways, chosen by mode. invoke ignores its
 * collector and throwable arguments and runs a new instance with mode 0, or with mode 1 for any
 * other mode. In mode 0 invokeSuspend sets users to LoadMoreEnd; in every other mode it sets
 * loading to false.
 */
package app.search4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.loadmore.LoadMoreEnd;
import kotlin.ResultKt;

public final class LoadingStateUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int $mode;
    public final SearchViewModel viewModel;

    public LoadingStateUpdater(int i, SearchViewModel searchViewModel, Continuation continuation) {
        // Arity 3 matches the three invoke arguments: collector, throwable and continuation.
        super(3, continuation);
        this.$mode = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        int i = this.$mode;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i) {
            case 0:
                return new LoadingStateUpdater(0, searchViewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            default:
                // Any mode other than 0 is normalised to 1 here; for example, mode 5 runs as mode
                // 1 and clears loading.
                return new LoadingStateUpdater(1, searchViewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.$mode;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                searchViewModel.users.setValue(LoadMoreEnd.INSTANCE);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                searchViewModel.loading.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
