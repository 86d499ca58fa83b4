/*
 * Two-argument suspend lambda that accepts a FlowCollector and finishes at once with Unit. Its
 * only work is to rethrow a failed resume value.
 */
package app.sound;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SoundFlowStart extends SuspendLambda implements Function2<Object, Object, Object> {
    public SoundFlowStart(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is not stored; each call yields a fresh instance of arity 2 bound
        // to the given continuation.
        SoundFlowStart soundFlowStart = new SoundFlowStart(2, continuation);
        return soundFlowStart;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FlowCollector, so an argument of another type throws
        // ClassCastException here.
        SoundFlowStart onStart = (SoundFlowStart) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onStart.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is not a failure, so the call made from invoke always returns normally.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
