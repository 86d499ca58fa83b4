/*
 * Passes a Throwable from a flow of BaseResult<Boolean> to ProfileFollowViewModel.onError. The
 * typed invoke builds a new instance with the same presenter, stores the throwable in error, and
 * runs invokeSuspend directly. invokeSuspend calls onError and returns Unit. mode picks a branch
 * in each switch, and both branches of every switch do the same work.
 */
package app.profile.flow;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Zero picks the first branch and any other value the second. The typed invoke copies it
     * onward as 0 or 1.
     */
    public final int mode;

    /**
     * Set on the fresh copy before invokeSuspend reads it and hands it to onError.
     */
    public Throwable error;

    public final ProfileFollowViewModel presenter;

    public ErrorHandlerLambda(int i, ProfileFollowViewModel profileFollowViewModel, Continuation continuation) {
        super(3, continuation);
        this.mode = i;
        this.presenter = profileFollowViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (mode) {
            case 0:
                // Casts the untyped arguments and delegates to the typed overload below. A wrong
                // argument type throws ClassCastException here.
                return invoke((FlowCollector<? super BaseResult<Boolean>>) o, (Throwable) o2, (Continuation<? super Unit>) o3);
            default:
                return invoke((FlowCollector<? super BaseResult<Boolean>>) o, (Throwable) o2, (Continuation<? super Unit>) o3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit flowpref = Unit.INSTANCE;
        switch (mode) {
            case 0:
                ResultKt.throwOnFailure(obj);
                presenter.onError(error);
                return flowpref;
            default:
                ResultKt.throwOnFailure(obj);
                presenter.onError(error);
                return flowpref;
        }
    }

    public final Object invoke(FlowCollector<? super BaseResult<Boolean>> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        Unit flowpref = Unit.INSTANCE;


        int n = this.mode;
        switch (n) {
            case 0:
                // invokeSuspend is called synchronously with Unit as the success value, so onError
                // runs on the caller's thread before this returns, with no suspension. The given
                // continuation is only stored on the copy.
                ErrorHandlerLambda lambda = new ErrorHandlerLambda(0, presenter, continuation);
                lambda.error = th;

                lambda.invokeSuspend(flowpref);
                return flowpref;
            default:
                ErrorHandlerLambda lambda1 = new ErrorHandlerLambda(1, presenter, continuation);
                lambda1.error = th;

                lambda1.invokeSuspend(flowpref);
                return flowpref;
        }
    }
}
