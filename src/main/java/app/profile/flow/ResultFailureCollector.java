/*
 * Collects BaseResult values for a ProfileFollowViewModel. A Failure's exception goes to onError.
 * A Success runs ResultDataLambda on Dispatchers.IO while emit suspends until it completes.
 * SuccessNoData and other values are dropped.
 */
package app.profile.flow;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public final class ResultFailureCollector implements FlowCollector {
    public final ProfileFollowViewModel presenter;

    public ResultFailureCollector(ProfileFollowViewModel profileFollowViewModel) {
        this.presenter = profileFollowViewModel;
    }

    @Override
    public Object emit(Object data, Continuation continuation) {
        // A non-BaseResult value throws ClassCastException. A null matches no branch and returns
        // Unit.
        BaseResult value =  (BaseResult) data;
        ProfileFollowViewModel viewmodel =  this.presenter;
        if (value instanceof BaseResult.Failure) {
            viewmodel.onError(((BaseResult.Failure) value).getException());
            return Unit.INSTANCE;
        } else if (value instanceof BaseResult.Success) {
            // withContext moves to the IO dispatcher and returns the block's result, so collection
            // of the next value waits here.
            return BuildersKt.withContext(Dispatchers.getIO(), new ResultDataLambda(value, null), continuation);
        } else {
            boolean z = value instanceof BaseResult.SuccessNoData;
            return Unit.INSTANCE;
        }
    }
}
