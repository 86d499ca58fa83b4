/*
 * Suspend lambda with a FlowCollector receiver. When it runs it calls showLoading on the captured
 * FollowingsViewModel, unless that view model's loadState is already 1. It never suspends and
 * always returns Unit.
 */
package app.feed.viewmodel;

import app.profile.flow.ProfileFollowViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class CloseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FollowingsViewModel viewModel;

    public CloseLambda(FollowingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CloseLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((CloseLambda) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // loadState and showLoading are reached through ProfileFollowViewModel, so
        // FollowingsViewModel has to be assignable to that type.
        ProfileFollowViewModel base = viewModel;
        // For example, loadState 0 leads to a showLoading call and loadState 1 skips it, so this
        // lambda never repeats the call while the state is 1.
        if (base.loadState != 1) {
            base.showLoading();
        }
        return Unit.INSTANCE;
    }
}
