/*
 * A flow collector that sorts each BaseResult into a follow-up action on the view model. A Failure
 * launches EmptyTagsContinuation. A Success is handed to BrisaNoResultContinuation on the IO
 * dispatcher. Any other result type does nothing and returns Unit.
 */
package app.brisano;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import viewmodel.CoroutineUtils;

public final class BrisaNoResultCollector implements FlowCollector {

    public final UploadBrisaNoViewModel viewModel;

    public BrisaNoResultCollector(UploadBrisaNoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        boolean isFailure = result instanceof BaseResult.Failure;
        Object unit = Unit.INSTANCE;
        UploadBrisaNoViewModel viewModel = this.viewModel;
        if (isFailure) {
            ((BaseResult.Failure) result).getException();
            // The exception is read but not passed on, so a failure looks the same as an empty
            // success: both end in EmptyTagsContinuation.
            CoroutineUtils.launch(viewModel, new EmitEmptyTagsContinuation(viewModel, null));
        } else if (result instanceof BaseResult.Success) {
            // the success data is handled in another coroutine context
            Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new BrisaNoResultContinuation(result, null, viewModel), completion);
            // The suspension marker must be passed up unchanged so that the flow resumes this
            // collector later. Returning Unit here would end emit too early.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else {
            boolean isSuccessNoData = result instanceof BaseResult.SuccessNoData;
        }
        return unit;
    }
}
