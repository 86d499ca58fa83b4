/*
 * Suspend lambda taking a FlowCollector and a continuation whose body does no work. It only
 * rethrows a failure it was resumed with and then completes with Unit, so a flow built on it emits
 * nothing.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class IdleFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleFlowCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The arity passed to the constructor is not carried over; each new instance is built with
        // 2, and the collector argument is ignored.
        return new IdleFlowCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleFlowCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here; otherwise the body returns Unit at once.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
