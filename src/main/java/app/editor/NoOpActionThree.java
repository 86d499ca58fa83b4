/*
 * A Kotlin suspend lambda that takes an argument plus a continuation, drops the argument, and
 * returns Unit straight away.
 */
package app.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class NoOpActionThree extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpActionThree(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((NoOpActionThree) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Nothing from obj is kept, and arity is always 2 here, regardless of what this instance's
        // constructor received.
        return new NoOpActionThree(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here; a successful one leads straight to returning
        // Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
