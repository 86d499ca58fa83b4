/*
 * Checks the resume value for failure and returns Unit; invoke builds a fresh instance for each
 * start.
 */
package app.profile.delete;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* Suspend lambda whose body does nothing. */
public final class ProfileNoOpCont extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Arity comes from the caller here, though create always passes 2.
     */
    public ProfileNoOpCont(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored, as the body needs nothing from it.
        return new ProfileNoOpCont(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileNoOpCont) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The only effect of a run: a failed resume value is rethrown.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
