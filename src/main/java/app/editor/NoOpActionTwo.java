/*
 * A Kotlin suspend lambda that receives an argument and a continuation, discards the argument, and
 * finishes immediately with Unit.
 */
package app.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class NoOpActionTwo extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpActionTwo(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((NoOpActionTwo) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is dropped, and the new instance is always built with arity 2, whatever
        // this one was given.
        return new NoOpActionTwo(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value holds a failure; otherwise the body simply returns Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
