/*
 * A suspend lambda on a FlowCollector with an empty body that completes immediately with Unit and
 * sends nothing to the collector.
 */
package app.notification3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // ww.Function2
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        // A new instance is made through create for every call, so no state carries over between
        // invocations.
        return ((NoOpCoroutine) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NoOpCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The collector argument is discarded because invokeSuspend does nothing with it.
        return new NoOpCoroutine(2, continuation);
    }
}
