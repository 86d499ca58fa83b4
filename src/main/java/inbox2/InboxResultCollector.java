/*
 * Flow collector for BaseResult values: a Failure passes its ResponseException to the view model's
 * handleException, a Success is processed by SuccessDataHandler on the IO dispatcher, and any
 * other result, such as SuccessNoData, is dropped.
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

public final class InboxResultCollector implements FlowCollector {

    public final BaseInboxViewModel viewModel;

    public InboxResultCollector(BaseInboxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object result, Continuation completion) {
        result = (BaseResult) result;
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            this.viewModel.handleException(exception);
        } else if (result instanceof BaseResult.Success) {
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataHandler(
                    (BaseResult) result, null), completion);
            // withContext may suspend; returning the COROUTINE_SUSPENDED marker unchanged lets the
            // caller suspend too, and emission resumes when the IO work ends.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else {
            boolean noData = result instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
