/*
 * Collects BaseResult values from a link request for one account type. A Failure ends loading,
 * passes its ResponseException and the account type to handleError, and logs a fixed tag. A
 * Success is handed to LinkSuccessContinuation, which runs on the IO dispatcher through
 * withContext.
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

public final class LinkFailureCollector implements FlowCollector {
    public final LinkViewModel viewModel;
    /**
     * Passed through to handleError so the error is reported against the account being linked.
     */
    public final String accountType;

    public LinkFailureCollector(LinkViewModel linkViewModel, String str) {
        this.viewModel = linkViewModel;
        this.accountType = str;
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
            linkViewModel.handleError(accountType, exception);
            timber.log.Timber.Forest.e("ResponseException");
        } else if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new LinkSuccessContinuation(baseResult, null, linkViewModel),
                    continuation);
            // If withContext suspended, its marker must be returned unchanged so the collecting
            // coroutine resumes later; otherwise the work has already finished and Unit is
            // returned.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
            return unit;
        } else {
            boolean isSuccessNoData = baseResult instanceof BaseResult.SuccessNoData;
        }
        return unit;
    }
}
