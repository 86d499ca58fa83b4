/*
 * Suspend lambda taking a FlowCollector and a continuation. When invoked, it builds a fresh copy
 * through create and runs a body that calls refresh() on the held view model, then returns Unit.
 * Nothing is emitted to the collector.
 */
package inbox2;

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReloadInboxRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseInboxViewModel this$0;

    public ReloadInboxRetryCoroutine(BaseInboxViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReloadInboxRetryCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument must be a FlowCollector or a ClassCastException is thrown; after the
        // cast it is ignored.
        return ((ReloadInboxRetryCoroutine) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so refresh() only happens on a normal resume.
        ResultKt.throwOnFailure(result);
        this.this$0.refresh();
        return Unit.INSTANCE;
    }
}
