/*
 * A suspend block over a FlowCollector of BaseResult<Boolean> that emits nothing. It checks the
 * resume value and completes with Unit.
 */
package login;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NoOpSuspendLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpSuspendLambda2(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((NoOpSuspendLambda2) create((FlowCollector<? super BaseResult<Boolean>>) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows only if the block resumed with a failure.
        ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object o, Continuation<?> continuation) {
        // The copy is fixed at arity 2 whatever the template had, and the collector argument is
        // dropped.
        return new NoOpSuspendLambda2(2, continuation);
    }
}
