/*
 * Starts three observers for the sound video grid activity. When run in a scope, it launches
 * collectors for the sound flow, the main flow and the queue flow as separate children of that
 * scope, then returns at once. Because each runs in its own launch, a collector that never
 * completes does not hold up the other two.
 */
package app.gallery.data;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchObserversCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundVideoGridActivity activity;
    /**
     * Receives the invoking coroutine scope in create. invoke always goes through create, so the
     * field is set before invokeSuspend reads it.
     */
    public Object scope;

    public LaunchObserversCoroutine(SoundVideoGridActivity soundVideoGridActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = soundVideoGridActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchObserversCoroutine launchObserversCoroutine = new LaunchObserversCoroutine(this.activity, continuation);
        launchObserversCoroutine.scope = obj;
        return launchObserversCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchObserversCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SoundVideoGridActivity soundVideoGridActivity = this.activity;
        // Each child is scheduled with the default start. As children of one shared scope, all
        // three are cancelled together when that scope is cancelled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSoundFlow(soundVideoGridActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveMainFlow(soundVideoGridActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveQueueFlow(soundVideoGridActivity, null));
        return Unit.INSTANCE;
    }
}
