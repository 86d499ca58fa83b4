package app.pages2;

import kotlin.Unit;

import oz.h_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qw.i_2;

import sb.m_2;

import ww.c_2;

/**
 * Suspend lambda that takes two arguments, ignores both and returns the unit value without ever
 * suspending.
 */
public final class UnitSuspendLambda extends i_2 implements c_2 {
    public UnitSuspendLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance is built per call through create, so no state is shared between
        // invocations.
        return ((UnitSuspendLambda) create((h_2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        m_2.b0(o);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new UnitSuspendLambda(2, p2);
    }
}
