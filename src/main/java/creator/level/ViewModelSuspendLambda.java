/*
 * Suspend lambda with an empty body: invoking it casts the first argument to FlowCollector, makes
 * a copy and returns Unit without calling anything else.
 */
package creator.level;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ViewModelSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ViewModelSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy is built with arity 2 whatever arity this instance was given.
        return new ViewModelSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        ViewModelSuspendLambda lambda = (ViewModelSuspendLambda) create((FlowCollector) flowCollector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Apart from returning Unit, this only rethrows if obj carries a failure, which invoke
        // never passes since it sends Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
