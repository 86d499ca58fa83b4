/*
 * A suspend block that does nothing when started with a flow collector. It only rethrows a failed
 * resumption result; otherwise it returns Unit at once, without suspending or emitting.
 */
package app.profile.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class IdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always builds a fresh instance with arity 2. The collector argument is dropped because
        // the body never reads it.
        return new IdleCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((IdleCoroutine) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object dispatcher) {
        // The suspended marker is read but never returned, so this block always completes in the
        // same call.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(dispatcher);
        return Unit.INSTANCE;
    }
}
