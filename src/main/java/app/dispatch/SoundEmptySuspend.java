/*
 * A two-argument suspend lambda over a flow collector whose body only checks its resume value and
 * returns Unit. create builds a fresh instance bound to the given continuation, and invoke builds
 * one and runs it once. The collector argument is cast but never stored, so running this emits
 * nothing and changes no state.
 */
package app.dispatch;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class SoundEmptySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SoundEmptySuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SoundEmptySuspend handlerSuspend = (SoundEmptySuspend) create((FlowCollector) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handlerSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only when the resume value is a failure; otherwise the lambda completes at once
        // with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * Callers choose the arity, but create always passes 2.
     */
    public SoundEmptySuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
