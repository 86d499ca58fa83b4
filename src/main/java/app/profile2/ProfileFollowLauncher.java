/*
 * Launches a FollowListLoader for the follow activity in the coroutine scope it is invoked with.
 * create stores the incoming scope in collectedValue on a fresh instance. invoke builds that
 * instance and runs it once. invokeSuspend casts the stored scope back and launches the loader
 * with the empty context and default start. The body does not wait for the loader and returns Unit
 * right after the launch.
 */
package app.profile2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileFollowLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Despite its name, this holds the CoroutineScope given to create. invokeSuspend casts it, so
     * it must be set first, as invoke ensures.
     */
    public Object collectedValue;
    public final ProfileFollowActivity activity;

    public ProfileFollowLauncher(ProfileFollowActivity profileFollowActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = profileFollowActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileFollowLauncher launcher = new ProfileFollowLauncher(activity, continuation);
        launcher.collectedValue = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ProfileFollowLauncher launcher = (ProfileFollowLauncher) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loader is built with a null continuation and handed to launch as its block; a
        // non-scope value stored here would throw ClassCastException.
        BuildersKt.launch((CoroutineScope) this.collectedValue, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowListLoader(activity, null));
        return Unit.INSTANCE;
    }
}
