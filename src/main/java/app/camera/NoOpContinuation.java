/*
 * Coroutine body over a flow collector that emits nothing: it rethrows a failed resume result and
 * otherwise returns Unit at once.
 */
package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Built with arity 2 whatever value the current instance received, matching the
        // two-argument invoke.
        return new NoOpContinuation(2, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
