/*
 * Suspend handler with three arguments: a flow collector, a Throwable and a continuation. It
 * ignores the collector and the Throwable and calls load() on the held view model. Each typed
 * invoke builds a fresh handler with the same variant and the caller's continuation and runs its
 * body straight away, returning Unit without suspending. In every shown case, each variant ends in
 * the same single load() call.
 */
package inbox2;

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class InboxRetryHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BaseInboxViewModel this$0;
    /**
     * Variants 0 through 3 have their own cases and any other value goes to default. The default
     * branch of invoke builds its copy with 4, which also lands in default.
     */
    public final int $switch;

    public InboxRetryHandler(int variant, BaseInboxViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.$switch = variant;
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // Every branch casts the arguments and forwards them to the typed overload. An argument of
        // the wrong type throws ClassCastException before load() is reached.
        switch (this.$switch) {
            case 0:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 1:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 2:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 3:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            default:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$switch) {
            case 0:
                // Rethrows if the handler is resumed with a failure, so load() only runs on a
                // normal resume.
                ResultKt.throwOnFailure(obj);
                this.this$0.load();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.this$0.load();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                this.this$0.load();
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                this.this$0.load();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.this$0.load();
                return Unit.INSTANCE;
        }
    }

    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        switch (this.$switch) {
            case 0:
                // The Throwable is not stored or checked, so the same load() runs whatever error
                // triggered the handler.
                new InboxRetryHandler(0, this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                new InboxRetryHandler(1, this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                new InboxRetryHandler(2, this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                new InboxRetryHandler(3, this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                new InboxRetryHandler(4, this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
