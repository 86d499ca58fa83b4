/*
 * A coroutine body that does nothing but complete. When it runs, it only rethrows a failed resume
 * result and then returns Unit. create builds a fresh instance with arity 2 and the new
 * continuation, and invoke runs that instance's body straight away, so the value passed in is
 * ignored.
 */
package app.signup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class EmptySuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptySuspendAction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion
    ) {
        return new EmptySuspendAction(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion
    ) {
        return ((EmptySuspendAction) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the coroutine was resumed with a failure. Otherwise the body finishes
        // without ever suspending.
        ResultKt.throwOnFailure($result);

        Unit data = Unit.INSTANCE;
        return data;
    }
}
