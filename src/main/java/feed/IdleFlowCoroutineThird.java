/*
 * Suspend lambda over a FlowCollector with an empty body. It rethrows a failure it was resumed
 * with and otherwise finishes immediately with Unit, so as a flow block it completes without
 * emitting anything.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class IdleFlowCoroutineThird extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleFlowCoroutineThird(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Fresh instances always use arity 2, not the arity originally passed, and the collector
        // argument is not stored.
        return new IdleFlowCoroutineThird(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleFlowCoroutineThird) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; otherwise the body ends here, returning Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
