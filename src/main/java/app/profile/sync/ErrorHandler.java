/*
 * Runs one of four error reactions for the other-profile view model, in the three-argument suspend
 * shape (FlowCollector, Throwable, Continuation) that a flow's catch operator takes. The kind
 * fixed at construction picks the reaction. Kind 0 passes the throwable to handleError, and kind 1
 * launches an ErrorEventLambda carrying it. Kind 2, or any other kind, ignores it and calls
 * loadProfile. Each typed invoke builds a fresh handler of the same kind, stores the throwable in
 * it and runs invokeSuspend at once. No branch suspends.
 */
package app.profile.sync;

import q9.CoroutineLauncher;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object>
{
    /**
     * Written by invoke on the fresh copy just before invokeSuspend reads it, so a handler built
     * only through the constructor keeps null here.
     */
    public Throwable error;
    /**
     * Selects the branch in every switch. Kinds 0 and 1 use the error, while 2 and any other value
     * ignore it and reload the profile.
     */
    public final int kind;
    public final OtherProfileViewModel viewModel;
    
    public ErrorHandler(final kotlin.coroutines.Continuation continuation, final OtherProfileViewModel viewModel, final int kind) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        switch (this.kind) {
            case 0:
                return invoke((kotlinx.coroutines.flow.FlowCollector) o, (Throwable) o1, (kotlin.coroutines.Continuation) o2);
            case 1:
                return invoke((kotlinx.coroutines.flow.FlowCollector) o, (Throwable) o1, (kotlin.coroutines.Continuation) o2);
            case 2:
                return invoke((kotlinx.coroutines.flow.FlowCollector) o, (Throwable) o1, (kotlin.coroutines.Continuation) o2);
            default:
                return invoke((kotlinx.coroutines.flow.FlowCollector) o, (Throwable) o1, (kotlin.coroutines.Continuation) o2);
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.Unit unit = Unit.INSTANCE;
        final OtherProfileViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                viewModel.handleError(this.error);
                return unit;
            }
            case 1: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                final Throwable error = this.error;
                // The error is handled in its own coroutine launched against the view model, so
                // this handler returns without waiting for ErrorEventLambda to run.
                CoroutineLauncher.launch(viewModel, new ErrorEventLambda(viewModel, error, null));
                return unit;
            }
            case 2: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                OtherProfileViewModel.loadProfile(viewModel);
                return unit;
            }
            default: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                OtherProfileViewModel.loadProfile(viewModel);
                return unit;
            }
        }
    }
    
    /**
     * Passes kind 3 in the default case so the copy lands in the same default branch of
     * invokeSuspend. The result of invokeSuspend is dropped and Unit is always returned.
     */
    public final Object invoke(final kotlinx.coroutines.flow.FlowCollector flowCollector, final Throwable t, final kotlin.coroutines.Continuation continuation) {
        final kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final ErrorHandler errorHandler = new ErrorHandler(continuation, this.viewModel, 0);
                errorHandler.error = t;
                errorHandler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                final ErrorHandler errorHandler = new ErrorHandler(continuation, this.viewModel, 1);
                errorHandler.error = t;
                errorHandler.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                final ErrorHandler errorHandler = new ErrorHandler(continuation, this.viewModel, 2);
                errorHandler.error = t;
                errorHandler.invokeSuspend(unit);
                return unit;
            }
            default: {
                final ErrorHandler errorHandler = new ErrorHandler(continuation, this.viewModel, 3);
                errorHandler.error = t;
                errorHandler.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
