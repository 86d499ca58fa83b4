/*
 * Starts three sibling coroutines in the scope passed to invoke, each running one collector bound
 * to the same PickGuideFragment. create stores the scope in a fresh instance. invokeSuspend
 * launches the three jobs and returns without waiting, so they run concurrently as children of
 * that scope and are cancelled with it.
 */
package app.events;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAllLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickGuideFragment host;
    public Object scope;

    public LaunchAllLambda(final PickGuideFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((LaunchAllLambda) create((CoroutineScope) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The receiver scope that create stored. Launching from it, not from this block's own
        // context, makes the collectors children of that scope.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // EmptyCoroutineContext adds nothing, so each child inherits the scope's dispatcher and
        // job, and DEFAULT schedules it at once. Launch order does not fix the order in which the
        // collectors run.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new XStateCollector(host, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VStateCollector(host, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new YStateCollector(host, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LaunchAllLambda launchAllLambda = new LaunchAllLambda(host, (Continuation) continuation);
        launchAllLambda.scope = obj;
        return launchAllLambda;
    }
}
