/*
 * Two-argument suspend block over a FlowCollector with no effect of its own: it rethrows a failed
 * resumption value and otherwise finishes with Unit.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PassThroughLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity is fixed at 2 here, so instances made by create always match Function2.
        return new PassThroughLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs synchronously on a fresh instance. The collector argument must pass the
        // FlowCollector cast and is then dropped.
        PassThroughLambda lambda = (PassThroughLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    /**
     * Passes i straight to SuspendLambda as the declared arity.
     */
    public PassThroughLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
