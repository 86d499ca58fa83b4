/*
 * A three-argument suspend block that serves as a flow error handler for
 * SearchCandidatesViewModel, taking the collector, the thrown error and a continuation. state
 * picks the reaction: 0 empties candidates; 1 shows the error and resets loading, isLoaded and
 * hasError; any other value only shows the error. Each call builds a fresh instance with the same
 * state, stores the error on it and runs its body at once, so the instance handed to the flow only
 * acts as a template.
 */
package app.search.pick;

import common.Defaults;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

// Error handler for a flow; state selects which view model fields are reset.
public final class CatchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only on the fresh instances made in the typed invoke; the template instance keeps null.
     */
    public Throwable error;
    public final SearchCandidatesViewModel viewModel;
    public final int state;

    public CatchErrorHandler(int state, SearchCandidatesViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Every branch forwards to the typed overload, which checks state again.
        switch (this.state) {
            case 0: return invoke((FlowCollector) p1, (Throwable) p2, (Continuation) p3);
            case 1: return invoke((FlowCollector) p1, (Throwable) p2, (Continuation) p3);
            default: return invoke((FlowCollector) p1, (Throwable) p2, (Continuation) p3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        EmptyList emptyList = EmptyList.INSTANCE;
        SearchCandidatesViewModel viewModel = this.viewModel;
        switch (this.state) {
            case 0:
                // State 0 does not surface the error; it only clears candidates.
                ResultKt.throwOnFailure(result);
                viewModel.candidates.setValue(emptyList);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                viewModel.showError(this.error);
                // loading and isLoaded are both set to the empty list, and hasError to whatever
                // Defaults.defaultValue() returns.
                viewModel.loading.setValue(emptyList);
                viewModel.isLoaded.setValue(emptyList);
                viewModel.hasError.setValue(Defaults.defaultValue());
                return unit;
            // Any state other than 0 or 1 ends here, including the 2 that the default branch of
            // invoke uses.
            default:
                ResultKt.throwOnFailure(result);
                viewModel.showError(this.error);
                return unit;
        }
    }

    public final Object invoke(FlowCollector collector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        SearchCandidatesViewModel viewModel = this.viewModel;
        switch (this.state) {
            case 0:
                CatchErrorHandler r0 = new CatchErrorHandler(0, viewModel, continuation);
                r0.error = th;
                // The body runs synchronously and its return value is discarded, so the handler
                // always reports Unit and never suspends.
                r0.invokeSuspend(unit);
                return unit;
            case 1:
                CatchErrorHandler r1 = new CatchErrorHandler(1, viewModel, continuation);
                r1.error = th;
                r1.invokeSuspend(unit);
                return unit;
            default:
                CatchErrorHandler r2 = new CatchErrorHandler(2, viewModel, continuation);
                r2.error = th;
                r2.invokeSuspend(unit);
                return unit;
        }
    }
}
