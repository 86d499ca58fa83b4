package feed;

import extensions.HashExtensions;
import kw.s_2;
import kotlin.coroutines.Continuation;
import oz.h_2;
import pw.a_2;
import qw.i_2;
import sb.m_2;
import ww.d_2;

/**
 * Every lambdaId shares the same steps: the error is dropped and only HashExtensions.runLambda is
 * called with an id and the shared unit value.
 */
public final class ErrorRouter extends i_2 implements d_2 {
    public final int lambdaId;

    /**
     * The value 3 passed to super is fixed and does not depend on i; i is kept only in lambdaId
     * and selects the branch in invoke.
     */
    public ErrorRouter(int i, Continuation continuation) {
        super(3, continuation);
        this.lambdaId = i;
    }

    /**
     * All 29 numbered cases and the default do the same casts and the same call, so any lambdaId,
     * including negative ones or ones above 28, reaches the typed invoke below. The first argument
     * must be an h_2, the second a Throwable and the third an f_2, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 2:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 3:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 4:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 5:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 6:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 7:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 8:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 9:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 10:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 11:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 12:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 13:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 14:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 15:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 16:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 17:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 18:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 19:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 20:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 21:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 22:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 23:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 24:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 25:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 26:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 27:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            case 28:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                return invoke((h_2) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    /**
     * The result goes through m_2.b0 before anything else, then s_2.a is returned. The local
     * COROUTINE_SUSPENDED value is never used, so this method never returns the suspended marker.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.lambdaId) {
            case 0: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 1: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 2: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 3: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 4: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 5: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 6: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 7: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 8: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 9: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 10: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 11: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 12: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 13: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 14: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 15: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 16: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 17: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 18: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 19: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 20: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 21: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 22: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 23: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 24: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 25: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 26: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 27: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            case 28: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
            default: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                m_2.b0(result);
                return s_2.a;
            }
        }
    }

    /**
     * collector and cause are never read. Each case passes its own lambdaId to
     * HashExtensions.runLambda, together with the caller's continuation and the shared s_2.a
     * value, and returns that same value.
     */
    public final Object invoke(h_2 collector, Throwable cause, Continuation continuation) {
        switch (this.lambdaId) {
            case 0: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(0, continuation, unit);
                return unit;
            }
            case 1: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(1, continuation, unit);
                return unit;
            }
            case 2: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(2, continuation, unit);
                return unit;
            }
            case 3: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(3, continuation, unit);
                return unit;
            }
            case 4: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(4, continuation, unit);
                return unit;
            }
            case 5: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(5, continuation, unit);
                return unit;
            }
            case 6: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(6, continuation, unit);
                return unit;
            }
            case 7: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(7, continuation, unit);
                return unit;
            }
            case 8: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(8, continuation, unit);
                return unit;
            }
            case 9: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(9, continuation, unit);
                return unit;
            }
            case 10: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(10, continuation, unit);
                return unit;
            }
            case 11: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(11, continuation, unit);
                return unit;
            }
            case 12: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(12, continuation, unit);
                return unit;
            }
            case 13: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(13, continuation, unit);
                return unit;
            }
            case 14: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(14, continuation, unit);
                return unit;
            }
            case 15: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(15, continuation, unit);
                return unit;
            }
            case 16: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(16, continuation, unit);
                return unit;
            }
            case 17: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(17, continuation, unit);
                return unit;
            }
            case 18: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(18, continuation, unit);
                return unit;
            }
            case 19: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(19, continuation, unit);
                return unit;
            }
            case 20: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(20, continuation, unit);
                return unit;
            }
            case 21: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(21, continuation, unit);
                return unit;
            }
            case 22: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(22, continuation, unit);
                return unit;
            }
            case 23: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(23, continuation, unit);
                return unit;
            }
            case 24: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(24, continuation, unit);
                return unit;
            }
            case 25: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(25, continuation, unit);
                return unit;
            }
            case 26: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(26, continuation, unit);
                return unit;
            }
            case 27: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(27, continuation, unit);
                return unit;
            }
            case 28: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(28, continuation, unit);
                return unit;
            }
            // The default case always passes 29, whatever the actual lambdaId is. So 29, 30, -1
            // and any other id outside 0..28 all reach runLambda as 29. A new id must get its own
            // case to be told apart.
            default: {
                s_2 unit = s_2.a;
                HashExtensions.runLambda(29, continuation, unit);
                return unit;
            }
        }
    }
}
