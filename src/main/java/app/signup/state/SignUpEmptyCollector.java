/*
 * Two-argument suspend lambda whose body only rethrows a failed resume result and otherwise
 * returns Unit; it acts as an empty block taking a FlowCollector.
 */
package app.signup.state;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SignUpEmptyCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * arity goes to SuspendLambda; create always passes 2.
     */
    public SignUpEmptyCollector(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SignUpEmptyCollector(2, completion);
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        // create ignores the FlowCollector, so this builds a fresh instance on the caller's
        // continuation and runs its body at once.
        return ((SignUpEmptyCollector) create((FlowCollector) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
