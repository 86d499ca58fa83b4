/*
 * Suspend handler with three arguments: a flow collector, a caught Throwable and a continuation.
 * It passes the Throwable to a BaseInboxViewModel and returns Unit without suspending. The variant
 * number is fixed at construction and carried into every copy the handler creates. Each typed
 * invoke builds a fresh handler with the caller's continuation, puts the Throwable in that copy's
 * error field and runs its body at once. The instance that received the call is never changed, so
 * one handler can take any number of errors.
 */
package inbox2;

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class InboxErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Stays null until the typed invoke assigns it on a fresh copy, and invokeSuspend reads it as
     * it is. It is the only mutable state in the class.
     */
    public Throwable error;
    public final BaseInboxViewModel viewModel;
    /**
     * Values 0 through 4 have their own cases; any other value falls to default. For example, a
     * handler built with 7 reaches default in invoke, makes a copy with 5, and that copy reaches
     * default again in invokeSuspend.
     */
    public final int $switch;

    /**
     * Arity 3 matches Function3: collector, Throwable and continuation.
     */
    public InboxErrorHandler(int variant, BaseInboxViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.$switch = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // Every branch casts the arguments and forwards them to the typed overload below. An
        // argument of the wrong type throws ClassCastException before any handling takes place.
        switch (this.$switch) {
            case 0:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 1:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 2:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 3:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 4:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            default:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every variant hands the caught error to the view model; variant 2 uses the static handler.
        switch (this.$switch) {
            case 0:
                // throwOnFailure rethrows if the handler is resumed with a failure, so the view
                // model is only called on a normal resume.
                ResultKt.throwOnFailure(obj);
                this.viewModel.handleException(this.error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.viewModel.handleException(this.error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Unlike the other cases, this one passes the view model as the first argument to
                // the static handleRequestError instead of calling an instance method.
                BaseInboxViewModel.handleRequestError(this.viewModel, this.error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                this.viewModel.handleException(this.error);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                this.viewModel.handleException(this.error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.viewModel.handleException(this.error);
                return Unit.INSTANCE;
        }
    }

    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        switch (this.$switch) {
            case 0: {
                // The copy keeps the variant and view model and takes the caller's continuation.
                // The Throwable is stored on the copy, not on this instance.
                InboxErrorHandler handler = new InboxErrorHandler(0, this.viewModel, continuation);
                handler.error = th;
                // The value returned by invokeSuspend is ignored. The body has no suspension
                // point, so it has finished before Unit is returned.
                handler.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                InboxErrorHandler handler = new InboxErrorHandler(1, this.viewModel, continuation);
                handler.error = th;
                handler.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                InboxErrorHandler handler = new InboxErrorHandler(2, this.viewModel, continuation);
                handler.error = th;
                handler.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                InboxErrorHandler handler = new InboxErrorHandler(3, this.viewModel, continuation);
                handler.error = th;
                handler.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                InboxErrorHandler handler = new InboxErrorHandler(4, this.viewModel, continuation);
                handler.error = th;
                handler.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // Any variant outside 0 through 4 is turned into 5 for the copy, and invokeSuspend
                // also sends 5 to its default branch.
                InboxErrorHandler handler = new InboxErrorHandler(5, this.viewModel, continuation);
                handler.error = th;
                handler.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
