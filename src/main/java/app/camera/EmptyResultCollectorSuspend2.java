/*
 * Suspend body over a flow collector that emits nothing and returns Unit on every call; its only
 * effect is to rethrow a failed resume result.
 */
package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyResultCollectorSuspend2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyResultCollectorSuspend2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance with arity 2 is built per call; the collector argument is discarded.
        return new EmptyResultCollectorSuspend2(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast verifies that the argument is a FlowCollector and then drops it; any other type
        // throws ClassCastException.
        return ((EmptyResultCollectorSuspend2) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        return Unit.INSTANCE;
    }
}
