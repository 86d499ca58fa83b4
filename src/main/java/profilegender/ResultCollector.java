/*
 * Flow collector for save results: a failure goes to errorViewModel.showError, a success is handed
 * to a SaveSuccessCoroutine run on the IO dispatcher, and any other BaseResult is ignored.
 */
package profilegender;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final GenderViewModel errorViewModel;
    public final GenderViewModel viewModel;
    public final String gender;

    public ResultCollector(GenderViewModel errorViewModel, GenderViewModel viewModel, String gender) {
        this.errorViewModel = errorViewModel;
        this.viewModel = viewModel;
        this.gender = gender;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
        // Emitted values must be BaseResult; anything else throws ClassCastException.
        BaseResult result = (BaseResult) value;
        Object coroutineScope;
        if (!(result instanceof BaseResult.Failure)) {
            if ((result instanceof BaseResult.Success)) {
                // Handles the successful result in another coroutine context.
                SaveSuccessCoroutine saveSuccess = new SaveSuccessCoroutine(result, null, this.viewModel, this.gender);
                coroutineScope = BuildersKt.withContext(Dispatchers.getIO(), saveSuccess, completion);
                // If the IO work suspends, the suspension marker is returned so the flow resumes
                // emit later; otherwise Unit is returned below.
                if (coroutineScope == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return coroutineScope;
                }
            }
        }
        else {
            this.errorViewModel.showError(((BaseResult.Failure) result).getException());
        }
        return Unit.INSTANCE;
    }
}
