/*
 * A suspend block over a flow collector whose body only checks its resume value with
 * throwOnFailure and returns Unit. invoke builds a fresh instance through create, runs it at once
 * and returns Unit.
 */
package chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadMessagesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2; the collector argument is discarded.
        return new LoadMessagesLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadMessagesLambda loadMessagesLambda = (LoadMessagesLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadMessagesLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity goes directly to SuspendLambda; create supplies 2, and other callers should do the
     * same.
     */
    public LoadMessagesLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
