/*
 * Flow collector for BaseResult values: a Failure goes to the static
 * BaseInboxViewModel.handleError together with model, a Success runs PageLoadedJob against target
 * on the IO dispatcher, and other results, such as SuccessNoData, are dropped.
 */
package inbox2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PageLoadCollector implements FlowCollector {

    public final BaseInboxViewModel model;
    /**
     * The view model that receives the page data through PageLoadedJob, while errors are reported
     * through model.
     */
    public final BaseInboxViewModel target;

    public PageLoadCollector(BaseInboxViewModel model, BaseInboxViewModel target) {
        this.model = model;
        this.target = target;
    }

    @Override
    public final Object emit(Object result, Continuation completion) {
        result = (BaseResult) result;
        if (result instanceof BaseResult.Failure) {
            final ResponseException exception = ((BaseResult.Failure) result).getException();
            BaseInboxViewModel.handleError(this.model, exception);
        } else if (result instanceof BaseResult.Success) {
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new PageLoadedJob(
                    (BaseResult) result, null, this.target), completion);
            // Propagates the suspension marker so the caller suspends until PageLoadedJob finishes
            // on the IO dispatcher; otherwise emit completes with Unit.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else {
            boolean noData = result instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
