/*
 * A two-argument suspend lambda over a flow collector whose body only checks its resume value and
 * returns Unit. create makes a fresh instance bound to the given continuation, and invoke builds
 * one and runs it once. The collector is cast but kept nowhere, so running it emits nothing and
 * touches no state.
 */
package app.profile2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class ProfileHandlerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileHandlerSuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ProfileHandlerSuspend handlerSuspend = (ProfileHandlerSuspend) create((FlowCollector) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handlerSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws when the resume value is a failure result; otherwise completes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * create always passes arity 2.
     */
    public ProfileHandlerSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
