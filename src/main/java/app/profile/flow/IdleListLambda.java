/*
 * A two-argument suspend block over a FlowCollector of BaseResult<Boolean> that emits nothing. It
 * checks the resume value and completes with Unit.
 */
package app.profile.flow;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class IdleListLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public IdleListLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((IdleListLambda) create((FlowCollector<? super BaseResult<Boolean>>) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when resumed with a failure. Otherwise the block ends immediately.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The new copy is fixed at arity 2, and the collector argument is not kept because the
        // body ignores it.
        return new IdleListLambda(2, (Continuation) continuation);
    }
}
