/*
 * Coroutine body for a FlowCollector argument that does nothing: it checks the incoming result,
 * ignores the collector and returns Unit without suspending.
 */
package sound.mapping;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoopContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity comes from the caller, but create always uses 2, matching the two arguments invoke
     * takes.
     */
    public NoopContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NoopContinuation(2, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((NoopContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if resumed with a failure; invoke passes Unit, so that path does not throw
        // here.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
