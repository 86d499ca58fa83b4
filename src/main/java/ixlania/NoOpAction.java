/*
 * Coroutine body, typed over a FlowCollector, that does nothing but finish. invoke builds a fresh
 * copy through create, runs its invokeSuspend once with Unit, and returns Unit. invokeSuspend only
 * rethrows a failed resume value and otherwise completes at once.
 */
package ixlania;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class NoOpAction extends SuspendLambda implements Function2<FlowCollector<? super Unit>, Continuation<? super Unit>, Object> {

    public NoOpAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance with arity 2 bound to the given continuation. The
        // collector argument is ignored because the body never uses it.
        return new NoOpAction(2, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super Unit> collector, Continuation<? super Unit> continuation) {
        NoOpAction action = (NoOpAction) create(collector, continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its result is discarded and Unit is returned
        // directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resume value is a failed Result. Otherwise the body ends
        // with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
