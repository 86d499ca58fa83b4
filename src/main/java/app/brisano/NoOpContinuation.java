/*
 * A suspend lambda whose first argument is taken as a FlowCollector and then ignored. Running it
 * only checks the resume value for failure and then returns Unit.
 */
package app.brisano;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity given here applies only to this instance. Copies made by create always use 2.
     */
    public NoOpContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoOpContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The FlowCollector cast is checked here, but nothing from it reaches the new instance.
        return ((NoOpContinuation) create((FlowCollector) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
