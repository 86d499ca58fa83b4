/*
 * Pushes each emitted list to the activity's grid adapter, together with a DeferredActionRunnable
 * built from that same list and the activity. create keeps the emitted list on a fresh instance,
 * and the body runs once without suspending.
 */
package app.gallery.data;

import app.profile.flow.DeferredActionRunnable;
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.ResultKt;

public final class SoundListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundVideoGridActivity activity;
    public Object items;

    public SoundListUpdateCoroutine(SoundVideoGridActivity soundVideoGridActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = soundVideoGridActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SoundListUpdateCoroutine soundListUpdateCoroutine = new SoundListUpdateCoroutine(this.activity, continuation);
        soundListUpdateCoroutine.items = obj;
        return soundListUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SoundListUpdateCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reading items into a local once makes the adapter and the runnable receive the same list
        // reference.
        List list = (List) this.items;
        this.activity.gridAdapter().submitList(
                list,
                new DeferredActionRunnable(5, list, this.activity));
        return Unit.INSTANCE;
    }
}
