package feed;

import kw.s_2;
import kotlin.coroutines.Continuation;
import oz.h_2;
import pw.a_2;
import qw.i_2;
import sb.m_2;
import ww.c_2;

/**
 * This lambda has the same shape as PassThroughLambda: a new instance is built on each call and
 * s_2.a is returned.
 */
public final class NoopLambda extends i_2 implements c_2 {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoopLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an h_2, or the cast throws. Its value is never used.
        NoopLambda lambda = (NoopLambda) create((h_2) obj, (Continuation) obj2);
        s_2 unit = s_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.b0(result);
        return s_2.a;
    }

    public NoopLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
