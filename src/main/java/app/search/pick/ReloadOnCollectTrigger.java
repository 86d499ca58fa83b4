/*
 * Coroutine body that calls the view model's reload each time it is invoked. It takes a flow
 * collector argument that it only casts. create ignores its value and builds a fresh instance tied
 * to the new continuation.
 */
package app.search.pick;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ReloadOnCollectTrigger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchCandidatesViewModel viewModel;

    public ReloadOnCollectTrigger(SearchCandidatesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReloadOnCollectTrigger(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ReloadOnCollectTrigger trigger = (ReloadOnCollectTrigger) this.create((FlowCollector) value, (Continuation) continuation);
        trigger.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        // reload is called directly, so anything it throws reaches the caller of invoke.
        this.viewModel.reload();
        return Unit.INSTANCE;
    }
}
