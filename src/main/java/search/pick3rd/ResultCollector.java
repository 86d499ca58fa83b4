/*
 * Flow collector that turns each BaseResult into pick screen state. Failure reports the error,
 * clears loading and items, and shows an empty state. Success switches to the IO dispatcher to
 * emit its data through dispatchViewModel. SuccessNoData emits an empty list, and any other result
 * changes nothing.
 */
package search.pick3rd;
import kotlinx.coroutines.BuildersKt;

import app.util2.CoroutineLauncher;
import inbox2.SystemUtils;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    public final PickViewModel viewModel;
    /**
     * Receives success data; failure and no-data cases use viewModel instead.
     */
    public final PickViewModel dispatchViewModel;

    public ResultCollector(PickViewModel viewModel, PickViewModel viewModel2) {
        this.viewModel = viewModel;
        this.dispatchViewModel = viewModel2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        BaseResult baseResult = (BaseResult) obj;
        boolean z = baseResult instanceof BaseResult.Failure;
        PickViewModel pickViewModel = viewModel;
        if (z) {
            pickViewModel.handleError(((BaseResult.Failure) baseResult).getException());
            EmptyList emptyList = EmptyList.INSTANCE;
            // Both lists are cleared before the empty state is set.
            pickViewModel.loading.i(emptyList);
            pickViewModel.items.i(emptyList);
            pickViewModel.empty.i(SystemUtils.emptyState());
        } else {
            if (baseResult instanceof BaseResult.Success) {
                // withContext may suspend. Its marker is returned as is so the caller resumes
                // later, and Unit is returned once it completes.
                Object r = BuildersKt.withContext(Dispatchers.getIO(), new SuccessResultHandler(baseResult, null, dispatchViewModel), continuation);
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
                return unit;
            }
            if (baseResult instanceof BaseResult.SuccessNoData) {
                // getClass() here throws NullPointerException early if the view model is null.
                pickViewModel.getClass();
                CoroutineLauncher.launch(pickViewModel, new PickEmitItems(EmptyList.INSTANCE, pickViewModel, null));
            }
        }
        return unit;
    }
}
