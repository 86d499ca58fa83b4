/*
 * Suspend lambda whose receiver is a FlowCollector of Unit. invoke builds a fresh copy through
 * create and runs it at once with Unit, and that run never suspends and completes with Unit.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

/**
 * A suspend block that only checks its result and does nothing else.
 */
public final class IdleSuspendLambda extends SuspendLambda implements Function2<FlowCollector<? super Unit>, Continuation<? super Unit>, Object> {
    public IdleSuspendLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        // The receiver value is dropped; the copy carries only the new completion, with arity
        // fixed at 2 for receiver plus continuation.
        return new IdleSuspendLambda(2, $completion);
    }

    public final Object invoke(FlowCollector<? super Unit> $this$flow, Continuation<? super Unit> $completion) {
        return ((IdleSuspendLambda) create($this$flow, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result this rethrows its exception, so an error passed
        // in at resume surfaces here instead of being ignored.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

}
