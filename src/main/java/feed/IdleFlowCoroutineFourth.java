/*
 * Suspend lambda of two arguments, a FlowCollector and a continuation, whose body performs
 * nothing. It rethrows a failure it was resumed with and otherwise returns Unit, so using it as a
 * flow block emits no values.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class IdleFlowCoroutineFourth extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleFlowCoroutineFourth(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each new instance gets arity 2 regardless of the arity given originally, and the
        // collector argument is dropped.
        return new IdleFlowCoroutineFourth(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleFlowCoroutineFourth) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown; a normal resume finishes immediately with
        // Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
