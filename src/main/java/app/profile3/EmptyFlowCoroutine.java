/*
 * Does nothing when run: a two-argument suspend body with a FlowCollector receiver that never
 * emits into it and completes with Unit once the resume value is checked.
 */
package app.profile3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class EmptyFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity comes from the caller, but create always passes 2, for the receiver plus the
     * continuation.
     */
    public EmptyFlowCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; otherwise there is nothing to do.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is dropped because the body never emits.
        return new EmptyFlowCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptyFlowCoroutine emptyFlowCoroutine = (EmptyFlowCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emptyFlowCoroutine.invokeSuspend(unit);
        return unit;
    }
}
