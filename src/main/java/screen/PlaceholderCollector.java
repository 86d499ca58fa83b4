/*
 * A two-argument suspend lambda, given a flow collector and a continuation, whose body rethrows a
 * failed resume result and otherwise completes with Unit. It changes no state and reads no
 * arguments.
 */
package screen;

import kotlin.Unit;
import kotlin.ResultKt;

public final class PlaceholderCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public PlaceholderCollector(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument is ignored because nothing is captured; each call yields a new
        // instance with arity 2.
        return new PlaceholderCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaceholderCollector placeholderCollector = (PlaceholderCollector) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        placeholderCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The only possible outcome besides returning Unit is this rethrow of a failure result.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
