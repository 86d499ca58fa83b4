/*
 * Completes with Unit right away, with a FlowCollector receiver that it never emits to.
 */
package app.profile3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Both create and invoke pass the fixed arity 2.
     */
    public NoOpCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; nothing else runs.
        ResultKt.throwOnFailure(obj);
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the usual pattern, invoke builds the instance directly instead of calling create;
        // the effect is the same because no receiver is stored.
        FlowCollector flowCollector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        NoOpCoroutine supportButtonTextStyleChanged = new NoOpCoroutine(2, continuation);
        Unit unit = Unit.INSTANCE;
        supportButtonTextStyleChanged.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NoOpCoroutine supportButtonTextStyleChanged = new NoOpCoroutine(2, continuation);
        return supportButtonTextStyleChanged;
    }
}
