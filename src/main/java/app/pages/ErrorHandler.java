/*
 * Handles a caught throwable for a ProfileFollowViewModel: each invoke makes a fresh copy holding
 * the throwable and runs its body at once without suspending. In mode 0 it sets the loading flags
 * and shows follow requests, and in any other mode it passes the throwable to onLoadError.
 */
package app.pages;

import app.profile.flow.ProfileFollowViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ErrorHandler extends SuspendLambda implements Function3<FlowCollector, Throwable, 
        Continuation<? super Unit>, Object> {
    /**
     * Set only on the copy made in invoke, before invokeSuspend reads it, and null on an instance
     * built straight from the constructor.
     */
    public Throwable error;
    public final int mode;
    public final ProfileFollowViewModel target;

    public ErrorHandler(Continuation continuation, ProfileFollowViewModel target, int index) {
        super(3, continuation);
        this.mode = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // A new instance for each call means each caught throwable is stored on its own copy, not
        // on the shared lambda.
        ErrorHandler errorHandler = new ErrorHandler(continuation, target, mode);
        errorHandler.error = th;
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        errorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mode 0 marks loading as finished; any other mode reports the caught error
        switch (mode) {
            case 0:
                // Both flags are written before showFollowRequests is called.
                target.isLoggedIn = true;
                target.isLoadingMore = true;
                target.showFollowRequests();
                break;
            default:
                target.onLoadError(error);
                break;
        }
        return Unit.INSTANCE;
    }
}
