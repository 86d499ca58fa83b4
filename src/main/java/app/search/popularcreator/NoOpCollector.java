/*
 * Completes with Unit without emitting anything into the FlowCollector receiver it is given, once
 * the resume value has been checked for failure.
 */
package app.search.popularcreator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class NoOpCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Both create and invoke pass arity 2, for the receiver plus the continuation.
     */
    public NoOpCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; otherwise no work happens.
        ResultKt.throwOnFailure(obj);
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector is cast but never used. invoke builds the instance itself instead of
        // calling create, with the same effect because nothing is stored.
        FlowCollector flowCollector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        NoOpCollector supportButtonTextStyleChanged = new NoOpCollector(2, continuation);
        Unit unit = Unit.INSTANCE;
        supportButtonTextStyleChanged.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NoOpCollector supportButtonTextStyleChanged = new NoOpCollector(2, continuation);
        return supportButtonTextStyleChanged;
    }
}
