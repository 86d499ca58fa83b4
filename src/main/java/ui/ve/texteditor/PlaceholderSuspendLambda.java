/*
 * A two-argument coroutine block whose body only rethrows a failed resume result and otherwise
 * returns Unit; neither its receiver argument nor any field is used.
 */
package ui.ve.texteditor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PlaceholderSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public PlaceholderSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceholderSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // Each call builds a fresh instance via create and runs it synchronously with Unit as the
        // resume value, so throwOnFailure has nothing to rethrow and the call returns Unit.
        return ((PlaceholderSuspendLambda) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
