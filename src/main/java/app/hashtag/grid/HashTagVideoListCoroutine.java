/*
 * Suspend action that pushes each received list into the activity's videoListUpdater with null as
 * the second argument. It returns Unit without suspending.
 */
package app.hashtag.grid;

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ui.videogrid.adapter.HashTagVideoListUpdater;

/**
 * Takes a list and a continuation, and ignores the continuation's value apart from rethrowing a
 * failure.
 */
public final class HashTagVideoListCoroutine extends SuspendLambda implements Function2<List<?>, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        HashTagVideoListCoroutine listCoroutine = new HashTagVideoListCoroutine(activity, continuation);
        // invokeSuspend receives Unit, so the list must be stored on the copy made here.
        listCoroutine.list = value;
        return listCoroutine;
    }

    @Override
    public final Object invoke(List<?> value, Continuation<? super Unit> continuation) {
        return ((HashTagVideoListCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list2 = (List) list;
        // Fetches the updater through getValue() at submit time; the cast above fails for a value
        // that is not a List.
        activity.videoListUpdater.getValue().submitList(list2, null);
        return Unit.INSTANCE;
    }

    public Object list;
    public final HashTagVideoGridActivity activity;

    public HashTagVideoListCoroutine(HashTagVideoGridActivity hashTagVideoGridActivity, Continuation cont) {
        super(2, cont);
        activity = hashTagVideoGridActivity;
    }
}
