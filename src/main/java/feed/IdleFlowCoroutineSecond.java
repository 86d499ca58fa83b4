/*
 * Suspend lambda over a FlowCollector whose body performs no work. It rethrows any failure it was
 * resumed with and otherwise completes immediately with Unit, so running it as a flow block emits
 * no value at all.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class IdleFlowCoroutineSecond extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleFlowCoroutineSecond(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Ignores the collector argument and always builds the new instance with arity 2, whatever
        // arity was first given.
        return new IdleFlowCoroutineSecond(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleFlowCoroutineSecond) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure resume value; a normal resume falls straight through to return Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
