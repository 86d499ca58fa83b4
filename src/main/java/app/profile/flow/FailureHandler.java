/*
 * Collects BaseResult values for a ProfileFollowViewModel. A Failure's exception goes to onError.
 * A Success is handed to SuccessDataLambda on Dispatchers.IO, and emit suspends until that block
 * finishes. SuccessNoData and any other value are dropped. Each emission is handled on its own,
 * and the view model reference is the only state.
 */
package app.profile.flow;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public final class FailureHandler implements FlowCollector {
    public final ProfileFollowViewModel presenter;

    public FailureHandler(ProfileFollowViewModel profileFollowViewModel) {
        this.presenter = profileFollowViewModel;
    }

    @Override
    public Object emit(Object data, Continuation continuation) {
        // A value that is not a BaseResult throws ClassCastException. A null matches no branch and
        // returns Unit.
        BaseResult value = (BaseResult) data;
        ProfileFollowViewModel viewmodel = this.presenter;
        if (value instanceof BaseResult.Failure) {
            viewmodel.onError(((BaseResult.Failure) value).getException());
            return Unit.INSTANCE;
        } else if (value instanceof BaseResult.Success) {

            // withContext moves to the IO dispatcher and returns the block's Unit after it
            // completes, so collection of the next value waits here.
            return BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataLambda(value, null), continuation);
        } else {
            boolean z = value instanceof BaseResult.SuccessNoData;
            return Unit.INSTANCE;
        }
    }
}
