/*
 * Coroutine body that, given a CoroutineScope, starts five independent collectors for the point
 * dialog: balance, loading state, actions, celeb state and points messages. Each runs as its own
 * child of that scope, so they all proceed at once and are all cancelled with the scope. The body
 * itself never suspends.
 */
package app.stats;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAllLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver scope set in create; all five launches below go into it.
     */
    public Object L$0;
    public final PointDialogFragment this$0;

    public LaunchAllLambda(PointDialogFragment pointDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pointDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchAllLambda launchAllLambda = new LaunchAllLambda(this.this$0, continuation);
        // Storing the scope here ties every collector to the caller's lifetime.
        launchAllLambda.L$0 = obj;
        return launchAllLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchAllLambda launchAllLambda = (LaunchAllLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its return value can be dropped and Unit returned
        // directly.
        launchAllLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        PointDialogFragment pointDialogFragment = this.this$0;
        // Each launch gets its own coroutine, so a collector that waits on a never-ending flow
        // does not hold up the ones after it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceCollector(pointDialogFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(pointDialogFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionsCollector(pointDialogFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CelebStateCollector(pointDialogFragment, null));
        // Launch order only sets start order; the five collectors then run independently and none
        // is awaited.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PointsMessageCollector(pointDialogFragment, null));
        return Unit.INSTANCE;
    }
}
