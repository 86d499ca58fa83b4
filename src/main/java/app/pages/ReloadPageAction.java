/*
 * Suspend lambda taking a FlowCollector: each invoke builds a fresh copy through create and runs
 * its body at once. The body clears the view model's list through resetList unless loadPhase is 1.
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

public final class ReloadPageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFollowViewModel target;

    public ReloadPageAction(ProfileFollowViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.target = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is copied; the collector passed in is discarded.
        return new ReloadPageAction(target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadPageAction reloadPageAction = (ReloadPageAction) 
                create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so Unit is returned without checking its result.
        reloadPageAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileFollowViewModel profileFollowViewModel = target;
        // A loadPhase of 1 leaves the list alone; for example, loadPhase 0 or 2 triggers
        // resetList.
        if (profileFollowViewModel.loadPhase != 1) {
            profileFollowViewModel.resetList();
        }
        return Unit.INSTANCE;
    }
}
