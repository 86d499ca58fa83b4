/*
 * A two-argument coroutine block whose body only rethrows a failed resume result and otherwise
 * returns Unit; invoke builds a fresh instance through create and runs it at once.
 */
package ui.ve.texteditor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class DefaultSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public DefaultSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument obj is dropped and the arity is fixed at 2, whatever arity this instance
        // was itself built with.
        return new DefaultSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((DefaultSuspendLambda) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
