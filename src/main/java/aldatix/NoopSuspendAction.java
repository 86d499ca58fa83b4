package aldatix;

import kotlin.Unit;

import oz.h_2;

import kotlin.coroutines.Continuation;

import qw.i_2;

import sb.m_2;

import ww.c_2;

/**
 * Suspend block that does no work: invokeSuspend only runs the result check and completes with the
 * unit value, never suspending.
 */
public final class NoopSuspendAction extends i_2 implements c_2 {

    public NoopSuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NoopSuspendAction NoopSuspendAction = new NoopSuspendAction(2, continuation);
        return NoopSuspendAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call, so repeated invocations share no state.
        return ((NoopSuspendAction) create((h_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        m_2.b0(obj);
        return Unit.INSTANCE;
    }
}
