/*
 * Starts three sibling coroutines in the scope this lambda receives, running
 * CollectViewModelFlowCoroutine, CollectLoadingFlowCoroutine and CollectSearchResultsCoroutine.
 * create binds a fresh instance to its completion and stores the scope in L$0. invokeSuspend reads
 * it back and issues the three launches without suspending, so it returns Unit right away while
 * the children keep running under that scope.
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

public final class ActivityLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydaVikVideoListActivity activity;
    /**
     * Scope receiver from create; it must be set before invokeSuspend casts it.
     */
    public Object L$0;

    public ActivityLoadCoroutine(CydaVikVideoListActivity cydaVikVideoListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cydaVikVideoListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Routes through create so invoke and a launch share one setup path; invokeSuspend's value
        // is dropped.
        ActivityLoadCoroutine activityLoadCoroutine = (ActivityLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activityLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityLoadCoroutine activityLoadCoroutine = new ActivityLoadCoroutine(this.activity, continuation);
        activityLoadCoroutine.L$0 = obj;
        return activityLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no child starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CydaVikVideoListActivity cydaVikVideoListActivity = this.activity;
        // All three launches use the same scope and an empty extra context, so each child inherits
        // the scope's dispatcher and is cancelled with it. DEFAULT start schedules each one at
        // once. Each lambda gets a null continuation because launch builds the bound copy through
        // its create.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectViewModelFlowCoroutine(cydaVikVideoListActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectLoadingFlowCoroutine(cydaVikVideoListActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSearchResultsCoroutine(cydaVikVideoListActivity, null));
        return unit;
    }
}
