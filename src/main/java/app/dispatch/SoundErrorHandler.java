/*
 * Passes a flow error to the view model's handleError from a three-argument suspend lambda that
 * takes a collector, a throwable and a continuation. The typed invoke makes a new handler with the
 * same view model and kind, stores the throwable in error and runs invokeSuspend once, returning
 * Unit. kind only picks a switch branch. Both branches do the same work, so either value gives the
 * same result. The collector argument is never used.
 */
package app.dispatch;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

public final class SoundErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MusicControllerViewModel viewModel;
    /**
     * The constructor leaves this null. The typed invoke sets it on the new instance before
     * invokeSuspend reads it.
     */
    public Throwable error;
    // Selects one of the two lambdas sharing this class; both handle the error alike.
    public final int kind;

    public SoundErrorHandler(Continuation continuation, MusicControllerViewModel musicControllerViewModel, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = musicControllerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object cause, Object completion) {
        // Both cases cast the arguments and call the typed overload below, which checks the
        // variant again.
        switch (kind) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) cause, (Continuation) completion);
            default:
                return invoke((FlowCollector) obj, (Throwable) cause, (Continuation) completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = kind;
        // Widened to BaseViewModel, the type through which handleError is called.
        BaseViewModel baseViewModel = viewModel;
        switch (variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is thrown here, and the error is then not passed on.
                ResultKt.throwOnFailure(obj);
                baseViewModel.handleError(error);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                baseViewModel.handleError(error);
                return unit;
            }
        }
    }

    /**
     * Each call gets its own handler, so this method never writes the error field of the instance
     * it is called on.
     */
    public final Object invoke(FlowCollector flowCollector, Throwable throwable, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int variant = kind;
        MusicControllerViewModel musicControllerViewModel = viewModel;
        switch (variant) {
            case 0: {
                SoundErrorHandler errorHandler = new SoundErrorHandler(continuation, musicControllerViewModel, 0);
                errorHandler.error = throwable;
                errorHandler.invokeSuspend(unit);
                return unit;
            }
            default: {
                SoundErrorHandler errorHandler = new SoundErrorHandler(continuation, musicControllerViewModel, 1);
                errorHandler.error = throwable;
                errorHandler.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
