/*
 * A coroutine body with no state of its own. When invoked, it builds a fresh copy bound to the
 * given continuation, runs it at once, and returns Unit.
 */
package app.hashtag;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda over a flow collector that only checks its result and returns.
 */
public final class ProblemLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public ProblemLoadTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The incoming value is dropped, and the copy is always created with arity 2, whatever
        // arity the original was given.
        return new ProblemLoadTask(2, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((ProblemLoadTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
