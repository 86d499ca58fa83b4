/*
 * Three-argument suspend lambda taking a FlowCollector and a Throwable; mode fixes what it does.
 * Mode 0 ends paging on the FollowingsViewModel: it sets isLastPage and isLoadCompleted, then
 * calls notifyLoadFinished. Any other mode passes the Throwable to showError. Each call builds a
 * fresh instance, stores the Throwable in error and runs the body right away. It never suspends
 * and always returns Unit.
 */
package app.feed.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by the typed invoke before invokeSuspend runs. Only the non-zero mode reads it.
     */
    public Throwable error;
    public final int mode;
    public final FollowingsViewModel viewModel;

    public ErrorLambda(Continuation continuation, FollowingsViewModel viewModel, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Casts the untyped arguments and forwards them to the typed invoke. An argument of the wrong
     * type throws ClassCastException here.
     */
    @Override
    public final Object invoke(Object value1, Object value2, Object continuation) {
        switch (mode) {
            case 0:
                return invoke((FlowCollector) value1, (Throwable) value2,
                        (Continuation) continuation);
            default:
                return invoke((FlowCollector) value1, (Throwable) value2,
                        (Continuation) continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                // Both flags are set before notifyLoadFinished, so any work started by that call
                // already sees paging as complete.
                viewModel.isLastPage = true;
                viewModel.isLoadCompleted = true;
                viewModel.notifyLoadFinished();
                break;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                // Receives the Throwable that the typed invoke stored. Mode 0 never uses it.
                viewModel.showError(error);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates a new instance whose mode is 0 for mode 0 and 1 for any other mode. It stores the
     * Throwable, then runs that instance's body. For example, mode 3 produces a mode-1 lambda,
     * which calls showError.
     */
    public final Object invoke(FlowCollector value, Throwable accumulator, Continuation continuation) {
        switch (mode) {
            case 0: {
                ErrorLambda lambda = new ErrorLambda(continuation, viewModel, 0);
                lambda.error = accumulator;
                lambda.invokeSuspend(Unit.INSTANCE);
                break;
            }
            default: {
                ErrorLambda lambda = new ErrorLambda(continuation, viewModel, 1);
                lambda.error = accumulator;
                lambda.invokeSuspend(Unit.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
