/*
 * Two-argument suspend lambda taking a FlowCollector that completes immediately with Unit. Its
 * only check rethrows a failure passed in as the resume value.
 */
package app.sound;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SoundFlowStop extends SuspendLambda implements Function2<Object, Object, Object> {
    public SoundFlowStop(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the collector and returns a new instance of arity 2 bound to the given
        // continuation.
        SoundFlowStop soundFlowStop = new SoundFlowStop(2, continuation);
        return soundFlowStop;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because of the cast to FlowCollector, a first argument that is not a collector fails
        // with ClassCastException.
        SoundFlowStop onCompletion = (SoundFlowStop) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onCompletion.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When called from invoke with Unit, this check never throws, and Unit is returned.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
