/*
 * A suspend lambda of arity two that does nothing. invoke expects a FlowCollector first, create
 * ignores it and builds a new instance, and invokeSuspend only rethrows a failed resume before
 * returning Unit.
 */
package app.upload3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity goes straight to SuspendLambda, and create always passes 2 to match Function2.
     */
    public NoOpCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
