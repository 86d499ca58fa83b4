/*
 * Do-nothing suspend body for a flow collector: each invoke builds a new instance with create and
 * runs its invokeSuspend straight away, which returns Unit and never suspends.
 */
package app.search.browser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class IdleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public IdleSuspendLambda(int i, Continuation $completion) {
        super(i, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new IdleSuspendLambda(2, $completion);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // A first argument that is not a FlowCollector throws ClassCastException here; null passes
        // the cast and still yields Unit.
        return ((IdleSuspendLambda) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
