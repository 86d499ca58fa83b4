/*
 * Reports a throwable to the view model for a given account type, then logs the throwable's simple
 * class name through Timber. One class serves two behaviours, picked by variant. The typed invoke
 * builds a fresh handler for each error, stores the throwable in it and runs its body immediately.
 * Its arguments have the shape of a flow catch block (collector, throwable, continuation), though
 * only the throwable is used.
 */
package account.linking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class LinkErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by the typed invoke just before invokeSuspend runs; it must be non-null there, because
     * its class name is read for the log.
     */
    public Throwable throwable;
    // 0: also hides loading before handling the error; otherwise only handles it
    public final int variant;
    public final LinkViewModel viewModel;
    public final String accountType;

    public LinkErrorHandler(Continuation continuation, LinkViewModel linkViewModel, String str,
            int i) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = linkViewModel;
        this.accountType = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the raw arguments and forwards them to the typed invoke, which itself branches on
        // variant.
        switch (this.variant) {
        case 0:
            return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        default:
            return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        String str = this.accountType;
        LinkViewModel linkViewModel = this.viewModel;
        switch (this.variant) {
        case 0: {
            ResultKt.throwOnFailure(obj);
            Throwable th = this.throwable;
            linkViewModel.hideLoading();
            linkViewModel.handleError(str, th);
            // Logs only the simple class name, for example "IOException" for a
            // java.io.IOException; the message is not recorded.
            timber.log.Timber.Forest.e(th.getClass().getSimpleName());
            return unit;
        }
        default: {
            ResultKt.throwOnFailure(obj);
            Throwable th2 = this.throwable;
            linkViewModel.handleError(str, th2);
            timber.log.Timber.Forest.e(th2.getClass().getSimpleName());
            return unit;
        }
        }
    }

    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        LinkViewModel linkViewModel = this.viewModel;
        String str = this.accountType;
        switch (i) {
        case 0: {
            LinkErrorHandler linkErrorHandler = new LinkErrorHandler(continuation, linkViewModel, str, 0);
            linkErrorHandler.throwable = th;
            linkErrorHandler.invokeSuspend(unit);
            return unit;
        }
        default: {
            // Any non-zero variant yields a handler with variant 1, which takes the default branch
            // and leaves the loading state as it is.
            LinkErrorHandler handler = new LinkErrorHandler(continuation, linkViewModel, str, 1);
            handler.throwable = th;
            handler.invokeSuspend(unit);
            return unit;
        }
        }
    }
}
