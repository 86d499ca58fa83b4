/*
 * A two-argument suspend lambda whose body only rethrows a failed resume value and otherwise
 * returns Unit. It is used where a coroutine block is required but no work is wanted.
 */
package musicdetail;

import kotlin.Unit;
import kotlin.ResultKt;

public final class NoopLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        // Ignores o and always passes arity 2 to match the Function2 it implements.
        return new NoopLambda(2, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Builds a copy and runs its body at once. Because the body never suspends, the caller
        // always gets Unit back.
        final NoopLambda noopLambda = (NoopLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        noopLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // No side effect: the only outcome besides Unit is the exception that throwOnFailure may
        // raise.
        return Unit.INSTANCE;
    }

    public NoopLambda(final int arity, final kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
