/*
 * A do-nothing suspend block started with a flow collector. It only rethrows a failed resume value
 * and then returns Unit, without emitting anything or suspending.
 */
package app.search.pick;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class EmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always recreated with arity 2; the collector passed in is discarded because the body has
        // no use for it.
        return new EmptyCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((EmptyCoroutine) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object dispatcher) {
        // The suspended marker is never returned, so callers always get Unit directly.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(dispatcher);
        return Unit.INSTANCE;
    }
}
