/*
 * Suspend block over a FlowCollector of BaseResult<Boolean> that calls LoginViewModel.refresh once
 * each time it runs, then returns Unit. The collector argument is unused, and create copies only
 * the presenter.
 */
package login;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel presenter;
    public RefreshLambda(Continuation continuation, LoginViewModel presenter) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((RefreshLambda) create((FlowCollector<? super BaseResult<Boolean>>) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // refresh runs only after throwOnFailure passes, so a failed resume skips it.
        this.presenter.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object o, Continuation<?> continuation) {
        // A new instance per run shares the same presenter, so every run refreshes the same view
        // model.
        return new RefreshLambda((Continuation) continuation, this.presenter);
    }
}
