/*
 * A two-argument suspend lambda, called with a flow collector and a continuation, whose body only
 * rethrows a failed resume result and then completes with Unit. Running it has no other effect.
 */
package screen;

import kotlin.Unit;
import kotlin.ResultKt;

public final class IdleCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public IdleCollector(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call creates a new instance with arity 2; the first argument is ignored because the
        // body holds no state.
        return new IdleCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IdleCollector idleCollector = (IdleCollector) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        idleCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown here; any other value is discarded.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
