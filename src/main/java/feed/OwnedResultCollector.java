/*
 * Flow collector that turns each BaseResult into a call to
 * AppViewModel.Companion.handleMarketingResult. A Failure reports false directly on the current
 * context. A Success switches to the IO dispatcher and runs ApplyResultCoroutine, which reports
 * the result's Boolean data. SuccessNoData and any other result complete with Unit and report
 * nothing.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class OwnedResultCollector implements FlowCollector {
    public final AppViewModel viewModel;

    public OwnedResultCollector(AppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Unit unit = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            // A failure is treated as a false outcome, so the view model still gets a result.
            AppViewModel.Companion.handleMarketingResult(this.viewModel, false);
            return unit;
        }
        if (result instanceof BaseResult.Success) {
            // Only Success results reach here, which is what ApplyResultCoroutine's cast to
            // BaseResult.Success relies on.
            Object it = BuildersKt.withContext(Dispatchers.getIO(), new ApplyResultCoroutine(result, null, this.viewModel), continuation);
            // The suspension marker is passed up so the caller suspends; any finished value is
            // replaced by Unit.
            if (it != CoroutineSingletons.COROUTINE_SUSPENDED) {
                it = unit;
            }
            return it;
        }
        if ((result instanceof BaseResult.SuccessNoData) != true) {
            return unit;
        }
        return unit;
    }
}
