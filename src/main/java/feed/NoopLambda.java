/*
 * Two-argument suspend block taking a FlowCollector. It does no work beyond rethrowing a failed
 * resumption and completing with Unit.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class NoopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Recreates itself with arity 2, matching Function2, whatever arity this instance was
        // built with.
        return new NoopLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast to FlowCollector only to satisfy create and is not stored; a
        // non-collector argument throws ClassCastException.
        NoopLambda lambda = (NoopLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    /**
     * The int is the arity handed to SuspendLambda, not an id.
     */
    public NoopLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
