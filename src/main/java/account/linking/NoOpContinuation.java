/*
 * Holds no state and does no work. When invoked with a FlowCollector and a continuation, it builds
 * a fresh copy, rethrows a failed resume value and returns Unit, emitting nothing.
 */
package account.linking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpContinuation lambda = (NoOpContinuation) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed through to SuspendLambda; create always uses 2, matching the
     * two-argument invoke.
     */
    public NoOpContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
