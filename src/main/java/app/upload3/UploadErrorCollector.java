/*
 * Collects BaseResult values from an upload request. A Failure's ResponseException goes to
 * viewModel.handleUploadError. A Success runs UploadResultCoroutine on the IO dispatcher with
 * model. Other results, such as SuccessNoData, fall through and return Unit.
 */
package app.upload3;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class UploadErrorCollector implements FlowCollector {
    public final UploadRepository viewModel;
    /**
     * Kept separate from viewModel: failures go to viewModel and successes to this one, though
     * both may be the same object.
     */
    public final UploadRepository model;

    public UploadErrorCollector(UploadRepository uploadViewModel, UploadRepository uploadViewModel2) {
        this.viewModel = uploadViewModel;
        this.model = uploadViewModel2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            this.viewModel.handleUploadError(exception);
        } else if (baseResult instanceof BaseResult.Success) {
            Object result = BuildersKt.withContext(Dispatchers.getIO(), new UploadResultCoroutine(baseResult, null, this.model), continuation);
            // Returning the suspension marker makes emit resume after withContext completes.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            boolean z = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
