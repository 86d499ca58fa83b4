/*
 * Suspend lambda with a FlowCollector receiver. Its body emits nothing and returns Unit, so
 * running it produces no values.
 */
package search.pick3rd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class PickEmptyCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is discarded because the lambda holds no state. Arity 2 matches the
        // receiver and the continuation.
        return new PickEmptyCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PickEmptyCollector lambda = (PickEmptyCollector) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown; otherwise there is nothing to do.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity is forwarded unchanged to SuspendLambda.
     */
    public PickEmptyCollector(int i, Continuation continuation) {
        super(i, continuation);
    }
}
