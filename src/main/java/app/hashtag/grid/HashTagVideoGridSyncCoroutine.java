/*
 * For each list received, submits it to the activity's video adapter, passing a DispatchRunnable
 * built from 29, the list and the activity as the second argument. The list travels through create
 * into a field, because invokeSuspend is called with Unit.
 */
package app.hashtag.grid;

import app.runnable.DispatchRunnable;

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Submits each received list to the grid adapter
 */
public final class HashTagVideoGridSyncCoroutine extends SuspendLambda implements Function2<List<?>, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        HashTagVideoGridSyncCoroutine gridSyncCoroutine = new HashTagVideoGridSyncCoroutine(activity, continuation);
        gridSyncCoroutine.list = value;
        return gridSyncCoroutine;
    }

    @Override
    public final Object invoke(List<?> value, Continuation<? super Unit> continuation) {
        return ((HashTagVideoGridSyncCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list2 = (List) list;
        // The grid and list updater blocks pass null here; this one instead supplies a runnable
        // tied to the same list object it submits.
        activity.getVideoAdapter().submitList(list2, new DispatchRunnable(29, list2, activity));
        return Unit.INSTANCE;
    }

    /**
     * Typed Object and cast to List in invokeSuspend; a non-List value would throw
     * ClassCastException.
     */
    public Object list;
    public final HashTagVideoGridActivity activity;

    public HashTagVideoGridSyncCoroutine(HashTagVideoGridActivity hashTagVideoGridActivity, Continuation cont) {
        super(2, cont);
        activity = hashTagVideoGridActivity;
    }
}
