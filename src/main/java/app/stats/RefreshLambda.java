/*
 * Coroutine body used as a flow-side callback that calls the view model's refresh whenever it
 * runs, ignoring the collector it receives.
 */
package app.stats;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WteViewModel this$0;

    public RefreshLambda(WteViewModel wteViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = wteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The FlowCollector argument is only cast and not kept, since the body needs nothing from
        // it.
        RefreshLambda refreshLambda = (RefreshLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is discarded and Unit returned.
        refreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs refresh synchronously on whatever dispatcher invokes this lambda.
        this.this$0.refresh();
        return Unit.INSTANCE;
    }
}
