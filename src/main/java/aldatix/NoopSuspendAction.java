/*
 * A suspend lambda of two arguments that does nothing but finish. Its body only rethrows a failed
 * resume value and then returns Unit. The first argument is cast to FlowCollector and then
 * ignored, so it fits any builder that expects a block with a collector receiver.
 */
package aldatix;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class NoopSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoopSuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity given to the superclass is fixed at 2, whatever arity the prototype was built
        // with.
        NoopSuspendAction NoopSuspendAction = new NoopSuspendAction(2, continuation);
        return NoopSuspendAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoopSuspendAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
