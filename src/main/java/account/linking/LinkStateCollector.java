/*
 * Collects the link-status result and settles the loading state for Failure, Success and
 * SuccessNoData. A Failure ends loading and logs the exception's class name without calling
 * handleError. A Success runs CheckLinkStateContinuation on the IO dispatcher, which ends loading
 * and sends the matching event.
 */
package account.linking;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class LinkStateCollector implements FlowCollector {
    public final LinkViewModel viewModel;

    public LinkStateCollector(LinkViewModel linkViewModel) {
        this.viewModel = linkViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        boolean z = baseResult instanceof BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        LinkViewModel linkViewModel = this.viewModel;
        if (z) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            linkViewModel.hideLoading();
            // Only the exception's simple class name reaches the log; its message is not recorded.
            timber.log.Timber.Forest.e(exception.getClass().getSimpleName());
        } else if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new CheckLinkStateContinuation(baseResult, null, linkViewModel),
                    continuation);
            // When withContext suspends, it returns the suspension marker, which must be passed up
            // as is.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
            return unit;
        } else {
            // SuccessNoData carries nothing to check, so loading simply ends for that result.
            boolean isSuccessNoData = baseResult instanceof BaseResult.SuccessNoData;
            if (isSuccessNoData) {
                linkViewModel.hideLoading();
            }
        }
        return unit;
    }
}
