/*
 * Two-argument suspend block whose body only rethrows a failed resume value and otherwise returns
 * Unit, ignoring both arguments. create makes a fresh instance with arity 2, and invoke runs its
 * body at once.
 */
package app.main.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Suspend block that receives a flow collector and does nothing.
 */
public final class PlaceholderCollectorB extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Nothing from the first argument is kept, so each instance behaves identically no matter
        // what it is called with.
        return new PlaceholderCollectorB(2, continuation);
    }

    @Override // Function2
    public final Object invoke(Object p0, Object continuation) {
        PlaceholderCollectorB placeholderCollector = (PlaceholderCollectorB) create(p0, (Continuation) continuation);
        placeholderCollector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public PlaceholderCollectorB(int types, Continuation continuation) {
        super(types, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here. invoke always passes Unit, so through invoke the
        // block just returns Unit.
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
