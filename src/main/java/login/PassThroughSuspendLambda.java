/*
 * A two-argument suspend lambda with an empty body; it completes with Unit unless it is resumed
 * with a failure.
 */
package login;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PassThroughSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public PassThroughSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PassThroughSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke ignores its first argument and runs a new instance bound to the given
        // continuation.
        return ((PassThroughSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows the exception carried by a failed Result; a normal resume falls
        // through to Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
