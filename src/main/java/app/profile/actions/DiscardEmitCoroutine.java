/*
 * Suspending block with a FlowCollector receiver whose body only rethrows a failed resume value
 * and returns Unit, so running it emits nothing. create ignores the receiver and returns a new
 * instance with arity 2.
 */
package app.profile.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class DiscardEmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public DiscardEmitCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DiscardEmitCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiscardEmitCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
