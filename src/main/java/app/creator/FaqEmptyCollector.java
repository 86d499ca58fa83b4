/*
 * Two-argument suspend lambda whose body only rethrows a failed resume result and otherwise ends
 * with Unit; it acts as an empty block taking a FlowCollector.
 */
package app.creator;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class FaqEmptyCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * parameterCount is passed to SuspendLambda as the arity; create always passes 2.
     */
    public FaqEmptyCollector(int parameterCount, Continuation completion) {
        super(parameterCount, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FaqEmptyCollector(2, completion);
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        // A fresh instance bound to the caller's continuation runs its body at once with Unit; the
        // FlowCollector is dropped because create ignores value.
        return ((FaqEmptyCollector) create((FlowCollector) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
