/*
 * Suspend lambda of two arguments with an empty body that ends in Unit. Calling invoke creates a
 * copy bound to the caller's continuation and runs invokeSuspend on it immediately, keeping each
 * run's state in its own object.
 */
package app.feed.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class EmptyContinuation3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyContinuation3() {
        super(2, null);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Ignores the value argument; each copy differs only in its completion.
        return new EmptyContinuation3(2, completion);
    }

    @Override
    public final Object invoke(final Object flow, final Object continuation) {
        final EmptyContinuation3 cont = (EmptyContinuation3) create(flow, (Continuation) continuation);
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if the resume value is a failure, otherwise falls through to
        // Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public EmptyContinuation3(final int arity, final Continuation completion) {
        super(arity, completion);
    }
}
