/*
 * Collects BaseResult values from an unlink request for one account type. A Failure goes to
 * handleError with the account type and logs a fixed tag, leaving the loading state alone. A
 * Success runs UnlinkSuccessContinuation on the IO dispatcher, which ends loading.
 */
package account.linking;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class UnlinkFailureCollector implements FlowCollector {
    public final LinkViewModel viewModel;
    /**
     * Identifies which account handleError reports the error against.
     */
    public final String accountType;

    public UnlinkFailureCollector(LinkViewModel linkViewModel, String str) {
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
            linkViewModel.handleError(accountType, ((BaseResult.Failure) baseResult).getException());
            timber.log.Timber.Forest.e("ResponseException");
        } else if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new UnlinkSuccessContinuation(baseResult, null, linkViewModel),
                    continuation);
            // Returns the suspension marker unchanged when withContext suspends, so the collecting
            // coroutine resumes once the continuation finishes.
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
