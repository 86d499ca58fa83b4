/*
 * Turns a successful link-status result into a UI event. It reads a LinkStatus from a
 * BaseResult.Success and ends loading on the view model. It then sends CanLinkAccount when canLink
 * is true and HandleErrorLinked otherwise. LinkStateCollector builds it with the result and view
 * model it received and runs it through withContext on the IO dispatcher.
 */
package account.linking;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import link.LinkStatus;
import kotlin.ResultKt;

public final class CheckLinkStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success holding a LinkStatus; LinkStateCollector creates this only for
     * Success results, and any other data type fails the cast.
     */
    public final BaseResult result;
    public final LinkViewModel viewModel;

    public CheckLinkStateContinuation(BaseResult result, Continuation continuation,
            LinkViewModel linkViewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckLinkStateContinuation(result, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckLinkStateContinuation lambda = (CheckLinkStateContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any view-model call is made.
        ResultKt.throwOnFailure(obj);
        LinkStatus linkStatus = (LinkStatus) ((BaseResult.Success) result).getData();
        LinkViewModel viewModel = this.viewModel;
        viewModel.hideLoading();
        if (linkStatus.canLink) {
            viewModel.sendEvent(CanLinkAccount.INSTANCE);
        } else {
            viewModel.sendEvent(HandleErrorLinked.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
