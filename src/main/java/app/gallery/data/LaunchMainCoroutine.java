/*
 * Started in a coroutine scope for the sound video grid activity. It keeps the scope it was
 * invoked with and starts one child coroutine there that collects the grid flow. It then returns
 * without waiting for that child.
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

public final class LaunchMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundVideoGridActivity activity;
    /**
     * Set by create to the scope passed in. It is null until create runs, so invokeSuspend must
     * only run on an instance made by create, which is what invoke does.
     */
    public Object scope;

    public LaunchMainCoroutine(SoundVideoGridActivity soundVideoGridActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = soundVideoGridActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchMainCoroutine launchMainCoroutine = new LaunchMainCoroutine(this.activity, continuation);
        launchMainCoroutine.scope = obj;
        return launchMainCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchMainCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Launching into the receiving scope makes the collector a child of that scope, so it is
        // cancelled when that scope ends.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GridFlowCollector(this.activity, null));
        return Unit.INSTANCE;
    }
}
