/*
 * A two-argument suspend lambda, called with a flow collector and a continuation, whose body does
 * nothing beyond rethrowing a failed resume result. When the resume result is not a failure, it
 * finishes with Unit and leaves no effect.
 */
package app.feed6;

import kotlin.Unit;
import kotlin.ResultKt;

public final class NoopCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public NoopCollector(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument is dropped because the body reads no state; arity 2 records the two
        // parameters on the new instance.
        return new NoopCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoopCollector noopCollector = (NoopCollector) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        noopCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception when resumed with a failure.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;

    }
}
