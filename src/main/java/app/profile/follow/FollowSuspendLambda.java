/*
 * Suspend lambda that follows a profile: it records a FollowEntity for params.profileId in the
 * action's AppViewModel, then starts an IntValueEmitter for that same id through
 * CoroutineLauncher.launchInScopeFirst. invoke builds a fresh copy through create, runs its body
 * once and returns Unit; the body never suspends, so the follow call has run before invoke
 * returns.
 */
package app.profile.follow;

import io.ixteto.core.data.model.FollowEntity;

import app.util2.CoroutineLauncher;

import feed.AppViewModel;
import feed.IntValueEmitter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FollowSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteFollowRequestAction action;
    public final VisibilityParamsC params;

    public FollowSuspendLambda(DeleteFollowRequestAction action, VisibilityParamsC params,
                               Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.params = params;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FollowSuspendLambda(this.action, this.params, continuation);
    }

    @Override
    public final Object invoke(Object paramBoolean, Object paramContinuation) {
        // Unboxing fails with NullPointerException on null; beyond that the Boolean's value is not
        // used.
        boolean booleanValue = (Boolean) paramBoolean;
        // create discards its first argument, so the copy holds just action, params and the new
        // continuation.
        FollowSuspendLambda lambda = (FollowSuspendLambda) create(Boolean.valueOf(booleanValue), (Continuation) paramContinuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The four trailing flags are fixed at false, false, true, true; only the id and isPublic
        // vary with params.
        this.action.appViewModel.followUser(
                new FollowEntity(this.params.profileId, this.params.isPublic, false, false, true, true));
        AppViewModel appViewModel = this.action.appViewModel;
        CoroutineLauncher.launchInScopeFirst(appViewModel, new IntValueEmitter(appViewModel,
                this.params.profileId, null));
        return Unit.INSTANCE;
    }
}
