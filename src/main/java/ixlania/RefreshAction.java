/*
 * Coroutine body, typed over a FlowCollector, that calls refresh on a stored CreatorsAction.
 * invoke creates a fresh copy that shares the same target, runs invokeSuspend once with Unit, and
 * returns Unit. The body does not suspend, so refresh runs synchronously on the calling thread.
 */
package ixlania;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class RefreshAction extends SuspendLambda implements Function2<FlowCollector<? super Unit>, Continuation<? super Unit>, Object> {
    public final CreatorsAction target;

    public RefreshAction(CreatorsAction feedsViewAction, Continuation continuation) {
        // Arity is fixed at 2, matching the two parameters of the Function2: the collector and the
        // continuation.
        super(2, continuation);
        this.target = feedsViewAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy reuses the same target, so every invocation refreshes one shared object. The
        // collector argument is not kept.
        return new RefreshAction(target, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super Unit> collector, Continuation<? super Unit> continuation) {
        RefreshAction action = (RefreshAction) create(collector, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This runs only after throwOnFailure passes. A failed resume value throws before refresh
        // is reached.
        target.refresh();
        return Unit.INSTANCE;
    }
}
