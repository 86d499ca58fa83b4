/*
 * Coroutine body that does nothing beyond rethrowing a failed resume state. Each invoke builds a
 * fresh instance and runs it, and the collector argument is only cast.
 */
package app.search.pick;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class IdleCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public IdleCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity is fixed at 2 here, whatever arity the creating instance was built with.
        return new IdleCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        IdleCollector collector = (IdleCollector) this.create((FlowCollector) value, (Continuation) continuation);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        return Unit.INSTANCE;
    }
}
