/*
 * Flow collector that routes each BaseResult for a MappingPresenter. Success is handed to
 * SuccessHandlerContinuation on the IO dispatcher, while Failure and SuccessNoData go to
 * MappingPresenter.onNoData. Any other result is ignored.
 */
package sound.mapping;

import io.ixteto.core.data.model.BaseResult;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultCollector implements FlowCollector {
    /**
     * The constructor takes viewModel first and owner second; owner receives success data, and
     * viewModel receives the no-data call.
     */
    public final MappingPresenter owner;
    public final MappingPresenter viewModel;

    public ResultCollector(MappingPresenter mappingPresenter, MappingPresenter mappingPresenter2) {
        this.viewModel = mappingPresenter;
        this.owner = mappingPresenter2;
    }

    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
        } else {
            if (baseResult instanceof BaseResult.Success) {
                // withContext suspends emit until the handler completes on IO, so the next
                // upstream value is not collected before this one is processed.
                Object objWithContext = BuildersKt.withContext(Dispatchers.getIO(), new SuccessHandlerContinuation(baseResult, null, this.owner), continuation);
                return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
            }
            if (!(baseResult instanceof BaseResult.SuccessNoData)) {
                return Unit.INSTANCE;
            }
        }
        // Failures and results without data both end in the no-data handling.
        MappingPresenter.onNoData(this.viewModel);
        return Unit.INSTANCE;
    }
}
