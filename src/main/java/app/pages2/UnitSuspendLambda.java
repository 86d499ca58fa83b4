/*
 * No-op suspend lambda of two arguments: invoke builds a fresh copy through create and runs it,
 * and invokeSuspend only rethrows a failed resume value before returning Unit.
 */
package app.pages2;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class UnitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public UnitSuspendLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UnitSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // The first argument is dropped and the arity is fixed at 2, whatever the current instance
        // was built with.
        return new UnitSuspendLambda(2, p2);
    }
}
