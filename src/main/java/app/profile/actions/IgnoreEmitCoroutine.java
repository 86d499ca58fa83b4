/*
 * Suspending block taking a FlowCollector receiver. Its body only rethrows a failed resume value
 * and returns Unit, so it emits nothing to the collector. invoke casts the receiver to
 * FlowCollector and runs a new copy from create, which always passes arity 2.
 */
package app.profile.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class IgnoreEmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public IgnoreEmitCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IgnoreEmitCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IgnoreEmitCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
