/*
 * Suspend action for a stream of lists that pushes each received list into the activity's
 * videoGridUpdater. create stores the list on a fresh copy. invokeSuspend then submits it with a
 * null second argument and returns Unit without suspending.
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

import ui.videogrid.adapter.HashTagVideoGridUpdater;

/**
 * Refresh the list of items for the video grid
 */
public final class HashTagVideoGridRefreshCoroutine extends SuspendLambda implements Function2<List<?>, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        HashTagVideoGridRefreshCoroutine gridRefreshCoroutine = new HashTagVideoGridRefreshCoroutine(activity, continuation);
        // The list has to live on the copy because invokeSuspend is called with Unit, not with the
        // list.
        gridRefreshCoroutine.list = value;
        return gridRefreshCoroutine;
    }

    @Override
    public final Object invoke(List<?> value, Continuation<? super Unit> continuation) {
        return ((HashTagVideoGridRefreshCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list2 = (List) list;
        // getValue() is called on every run, so the updater is fetched at submit time and not when
        // the block is built; a value that is not a List fails the cast above.
        activity.videoGridUpdater.getValue().submitList(list2, null);
        return Unit.INSTANCE;
    }

    public Object list;
    public final HashTagVideoGridActivity activity;

    public HashTagVideoGridRefreshCoroutine(HashTagVideoGridActivity hashTagVideoGridActivity, Continuation cont) {
        super(2, cont);
        activity = hashTagVideoGridActivity;
    }
}
