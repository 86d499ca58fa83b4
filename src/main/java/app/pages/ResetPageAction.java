/*
 * Suspend lambda over a FlowCollector that clears a ProfileFollowViewModel's list through
 * resetList whenever loadPhase is not 1. Each invoke makes a new copy through create and runs it
 * at once without suspending.
 */
package app.pages;

import app.profile.flow.ProfileFollowViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ResetPageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFollowViewModel target;

    public ResetPageAction(ProfileFollowViewModel target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new copy keeps the same view model but drops the collector argument.
        return new ResetPageAction(target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FlowCollector, or the cast throws ClassCastException.
        ResetPageAction resetPageAction = (ResetPageAction) 
                create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetPageAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any view model state is read.
        ResultKt.throwOnFailure(obj);
        ProfileFollowViewModel profileFollowViewModel = target;
        // Only loadPhase 1 skips the reset; for example, phases 0 and 3 both clear the list.
        if (profileFollowViewModel.loadPhase != 1) {
            profileFollowViewModel.resetList();
        }
        return Unit.INSTANCE;
    }
}
