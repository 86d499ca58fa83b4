/*
 * A two-argument suspend lambda that takes a flow collector and finishes at once, without emitting
 * anything or touching any other state.
 */
package app.channel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Arity 2 is passed to the base class so the runtime treats this as a lambda with one argument
 * plus its continuation.
 */
public final class EmptyProfileAction extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is not stored, so every copy made here behaves the same.
        return new EmptyProfileAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        EmptyProfileAction emptyProfileAction = (EmptyProfileAction) this.create((FlowCollector) obj, (Continuation) continuation);
        // The body runs synchronously on the new copy, and Unit is returned even if that body
        // would have reported a suspension.
        emptyProfileAction.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only rethrows a failure carried in the resume value, and otherwise completes with Unit.
        ResultKt.throwOnFailure(object);

        return Unit.INSTANCE;
    }

    public EmptyProfileAction(int n, Continuation continuation) {
        super(n, continuation);
    }
}
