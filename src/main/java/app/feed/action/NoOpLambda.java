/*
 * Two-argument suspend lambda whose body only rethrows a failed resume value. Calling it always
 * returns Unit without suspending.
 */
package app.feed.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NoOpLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This constructor passes no completion continuation. create uses the (arity, continuation)
     * constructor instead, so each call is bound to its caller's continuation.
     */
    public NoOpLambda() {
        super(2, null);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoOpLambda(2, continuation);
    }

    /**
     * Creates a bound copy and runs its empty body right away.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        ((NoOpLambda) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        return Unit.INSTANCE;
    }

    public NoOpLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
