/*
 * Collects BaseResult<Boolean> values for a LoginViewModel. A Failure calls handleError with the
 * stored key and the exception. A Success runs SaveResultLambda on Dispatchers.IO with the
 * presenter, profileId and name, and emit suspends until it completes. SuccessNoData and any other
 * value return Unit with no effect.
 */
package login;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class SaveResultCollector implements FlowCollector<BaseResult<Boolean>> {

    public final LoginViewModel presenter;
    public final String key;
    public final int profileId;

    public final String name;

    public SaveResultCollector(LoginViewModel viewModel, String key, int profileId, String name) {
        this.presenter = viewModel;
        this.key = key;
        this.profileId = profileId;
        this.name = name;
    }

    @Override
    public Object emit(BaseResult<Boolean> result, Continuation<? super Unit> continuation) {
        if (result instanceof BaseResult.Failure) {
            // The key, not the name, labels this error for handleError.
            this.presenter.handleError(this.key, ((BaseResult.Failure) result).getException());
            return Unit.INSTANCE;
        }
        if (result instanceof BaseResult.Success) {
            // withContext returns Unit after the IO block finishes, so collection of the next
            // value waits here.
            return BuildersKt.withContext(Dispatchers.getIO(), new SaveResultLambda(result, null, this.presenter, this.profileId, this.name), continuation);
        }
        if (result instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
