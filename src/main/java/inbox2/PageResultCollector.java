/*
 * Flow collector for BaseResult values: a Failure is passed to model.handleException, a Success
 * runs ApplyListUpdateJob on the IO dispatcher, and any other result, such as SuccessNoData, is
 * dropped.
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

public final class PageResultCollector implements FlowCollector {

    public final BaseInboxViewModel model;
    public final BaseInboxViewModel target;
    /**
     * requestId and label are handed to ApplyListUpdateJob as its itemId and title, which feed the
     * TabFocusSetter there.
     */
    public final int requestId;
    public final String label;

    public PageResultCollector(BaseInboxViewModel model, BaseInboxViewModel target, int requestId, String label) {
        this.model = model;
        this.target = target;
        this.requestId = requestId;
        this.label = label;
    }

    @Override
    public final Object emit(Object result, Continuation completion) {
        result = (BaseResult) result;
        if (result instanceof BaseResult.Failure) {
            final ResponseException exception = ((BaseResult.Failure) result).getException();
            this.model.handleException(exception);
        } else if (result instanceof BaseResult.Success) {
            // target, not model, is the view model whose selectedProfileFlow the job rewrites; the
            // null argument is the job's completion, which withContext supplies through create.
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new ApplyListUpdateJob(
                    (BaseResult) result, null, this.target,
                    this.requestId, this.label), completion);
            // Returning the marker unchanged keeps the suspension visible to the caller.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else {
            boolean noData = result instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
