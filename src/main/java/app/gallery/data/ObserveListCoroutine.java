/*
 * Handles each list emitted for the sound video grid activity's hashtag grid. create stores the
 * emitted list on a new instance, and the body passes that list to the value held in the
 * activity's hashTagUpdater. It never suspends.
 */
package app.gallery.data;

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.videogrid.adapter.HashTagVideoGridUpdater;

import java.util.List;
import kotlin.ResultKt;

public final class ObserveListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundVideoGridActivity activity;
    /**
     * Holds the list passed to create. invoke builds a fresh instance for every emission, so lists
     * from different emissions never share an instance.
     */
    public Object items;

    public ObserveListCoroutine(SoundVideoGridActivity soundVideoGridActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = soundVideoGridActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveListCoroutine observeListCoroutine = new ObserveListCoroutine(this.activity, continuation);
        observeListCoroutine.items = obj;
        return observeListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveListCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The unchecked cast throws ClassCastException if the flow emits anything but a List. The
        // second argument is null, where SoundListUpdateCoroutine passes a DeferredActionRunnable.
        this.activity.hashTagUpdater.getValue().submitList((List) this.items, null);
        return Unit.INSTANCE;
    }
}
