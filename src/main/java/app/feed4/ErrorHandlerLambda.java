/*
 * Three-argument suspend lambda that turns a Throwable, handed in with a FlowCollector, into a
 * one-shot ErrorEffect on the sticker view model. The untyped invoke casts its arguments and
 * forwards them to the typed invoke. That method builds a fresh copy with the same type code and
 * view model, stores the throwable on it and runs invokeSuspend at once. The type code picks a
 * switch branch, and all three branches here do the same work.
 */
package app.feed4;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import java.util.Objects;

import kotlin.jvm.functions.Function3;

public final class ErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Filled only on the fresh copy made by the typed invoke, just before its invokeSuspend runs.
     */
    public Throwable throwable;
    /**
     * Branch selector: 0 and 1 have their own cases and any other value takes the default branch;
     * it is passed unchanged into each fresh copy.
     */
    public final int type;
    public final StickerViewModel viewModel;

    /**
     * Arity 3 covers the collector, the throwable and the continuation.
     */
    public ErrorHandlerLambda(Continuation continuation, StickerViewModel stickerViewModel, int i) {
        super(3, continuation);
        this.type = i;
        this.viewModel = stickerViewModel;
    }

    /**
     * Entry point used through Function3; the casts throw ClassCastException when a non-null first
     * argument is not a FlowCollector, the second not a Throwable or the third not a Continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    /**
     * Runs without suspending: throwOnFailure rethrows if the resume value is a failed Result,
     * then the singleton ErrorEffect goes to the view model and Unit is returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ErrorEffect errorEffect = ErrorEffect.instance;
        int i = this.type;
        StickerViewModel stickerViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Objects.toString(this.throwable);
                System.out.getClass();
                stickerViewModel.sendEffect(errorEffect);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Objects.toString(this.throwable);
                System.out.getClass();
                stickerViewModel.sendEffect(errorEffect);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Objects.toString(this.throwable);
                System.out.getClass();
                stickerViewModel.sendEffect(errorEffect);
                return unit;
        }
    }

    /**
     * A new instance per call keeps the throwable off the shared lambda, so repeated or concurrent
     * errors do not overwrite one field; the copy's invokeSuspend result is dropped and Unit is
     * returned directly.
     */
    public final Object invoke(FlowCollector collector, Throwable throwable, Continuation continuation) {
        switch (this.type) {
            case 0:
                StickerViewModel stickerViewModel = this.viewModel;
                ErrorHandlerLambda errorHandlerLambda = new ErrorHandlerLambda(continuation, stickerViewModel, 0);
                errorHandlerLambda.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                errorHandlerLambda.invokeSuspend(unit);
                return unit;
            case 1:
                StickerViewModel stickerViewModel2 = this.viewModel;
                ErrorHandlerLambda errorHandlerLambda2 = new ErrorHandlerLambda(continuation, stickerViewModel2, 1);
                errorHandlerLambda2.throwable = throwable;
                Unit unit2 = Unit.INSTANCE;
                errorHandlerLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                StickerViewModel stickerViewModel3 = this.viewModel;
                ErrorHandlerLambda errorHandlerLambda3 = new ErrorHandlerLambda(continuation, stickerViewModel3, 2);
                errorHandlerLambda3.throwable = throwable;
                Unit unit3 = Unit.INSTANCE;
                errorHandlerLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }
}
