/*
 * Suspend block that does no work: each run only rethrows a failed resume value and then returns
 * Unit without suspending.
 */
package app.trimming;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The passed value is ignored, and arity is set to 2 whatever arity the first constructor
        // call was given.
        return new NoOpContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // The first argument must be a FlowCollector, or the cast throws; a fresh instance from
        // create runs the body.
        return ((NoOpContinuation) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(payload);
        return Unit.INSTANCE;
    }
}
