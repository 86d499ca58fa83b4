/*
 * Handles each sound list emitted for the sound video grid activity. create stores the emitted
 * list on a new instance, and the body passes that list to the activity's sound adapter with a
 * null second argument. The body never suspends.
 */
package app.gallery.data;

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.videogrid.adapter.SoundAdapter;

import java.util.List;
import kotlin.ResultKt;

public final class SoundListSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundVideoGridActivity activity;
    /**
     * Set only in create. invoke always calls create first, so each emitted list is carried by its
     * own fresh instance.
     */
    public Object items;

    public SoundListSubmitCoroutine(SoundVideoGridActivity soundVideoGridActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = soundVideoGridActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SoundListSubmitCoroutine soundListSubmitCoroutine = new SoundListSubmitCoroutine(this.activity, continuation);
        soundListSubmitCoroutine.items = obj;
        return soundListSubmitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SoundListSubmitCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is cast without a check, so a non-list emission throws ClassCastException.
        // Unlike SoundListUpdateCoroutine, no follow-up runnable is passed.
        this.activity.getSoundAdapter().submitList((List) this.items, null);
        return Unit.INSTANCE;
    }
}
