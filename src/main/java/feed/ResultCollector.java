/*
 * Flow collector for BaseResult values. On a Success it switches to the IO dispatcher and runs
 * SaveSuccessFlagLambda with this collector's view model. A Failure, a SuccessNoData or any other
 * result completes with Unit without touching the view model.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCollector implements FlowCollector {
    public final AppViewModel viewModel;

    public ResultCollector(AppViewModel appViewModel) {
        this.viewModel = appViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object coroutine_suspended;
        // Each emitted value must be a BaseResult, or the cast throws ClassCastException.
        BaseResult baseResult = (BaseResult) value;
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
            coroutine_suspended = Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.Success) {
            // withContext may suspend, and only then is COROUTINE_SUSPENDED handed back so the
            // caller resumes later. Otherwise the block's result is replaced by Unit.
            coroutine_suspended = BuildersKt.withContext(Dispatchers.getIO(), new SaveSuccessFlagLambda(baseResult, null, this.viewModel), continuation);
            if (coroutine_suspended != CoroutineSingletons.COROUTINE_SUSPENDED) {
                coroutine_suspended = Unit.INSTANCE;
            }
        } else {
            boolean successNoData = baseResult instanceof BaseResult.SuccessNoData;
            coroutine_suspended = Unit.INSTANCE;
        }
        // Only the Success branch can hold COROUTINE_SUSPENDED, so every other path returns Unit.
        return coroutine_suspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine_suspended : Unit.INSTANCE;
    }
}
