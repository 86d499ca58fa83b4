/*
 * Starts one child coroutine that runs CollectLoadingStateCoroutine inside the scope this lambda
 * receives. create binds a fresh instance to a completion and stores the scope in L$0.
 * invokeSuspend then reads the scope back and launches the child without suspending, so it returns
 * Unit at once while the child keeps running as a job of that scope.
 */
package app.feed5;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope receiver set by create; invokeSuspend casts it back, so it must be
     * set before that call.
     */
    public Object L$0;
    public final CydaVikVideoListActivity activity;

    public ActivityLaunchCoroutine(CydaVikVideoListActivity activity, Continuation continuation) {
        // Arity 2 counts the scope receiver plus the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Goes through create so the scope lands in L$0 the same way as when launch starts the
        // lambda; the value of invokeSuspend is dropped and Unit returned.
        ActivityLaunchCoroutine activityLaunchCoroutine = (ActivityLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activityLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ActivityLaunchCoroutine activityLaunchCoroutine = new ActivityLaunchCoroutine(activity, completion);
        activityLaunchCoroutine.L$0 = value;
        return activityLaunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any child is launched.
        ResultKt.throwOnFailure($result);
        // EmptyCoroutineContext adds nothing, so the child inherits the scope's dispatcher and job
        // and is cancelled with it. The null continuation is replaced when launch calls the
        // child's create.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectLoadingStateCoroutine(activity, null));
        return Unit.INSTANCE;
    }
}
