/*
 * Suspend lambda over a FlowCollector whose body emits nothing: it rethrows a failed resume result
 * and otherwise returns Unit at once. Each invoke builds a fresh instance through create and runs
 * that instance's body.
 */
package app.video.metadata;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class ThumbnailNoopLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public ThumbnailNoopLambda() {
        // Leaves the parent continuation null; create attaches a real one for each run.
        super(2, null);
    }

    public ThumbnailNoopLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((ThumbnailNoopLambda) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is dropped because the body never uses it.
        return new ThumbnailNoopLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
