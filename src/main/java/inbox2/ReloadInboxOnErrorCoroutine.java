/*
 * Suspend lambda taking a FlowCollector and a continuation. Its body calls refresh() on the held
 * view model once and returns Unit, and it never emits to the collector. Each call to invoke goes
 * through create, so a new instance runs every time.
 */
package inbox2;

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReloadInboxOnErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseInboxViewModel this$0;

    public ReloadInboxOnErrorCoroutine(BaseInboxViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReloadInboxOnErrorCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The collector argument is cast but not used afterwards; a value of another type fails
        // here with ClassCastException.
        return ((ReloadInboxOnErrorCoroutine) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure resume is rethrown here, so refresh() is skipped in that case.
        ResultKt.throwOnFailure(result);
        this.this$0.refresh();
        return Unit.INSTANCE;
    }
}
