/*
 * Sends each BaseResult to one of three paths. A Failure's exception goes to the callback given at
 * construction. A Success runs SaveSuccessLambda on Dispatchers.IO with the view model and
 * profileId, and emit suspends until it finishes. SuccessNoData and any other value are ignored.
 */
package app.profile.flow;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class ResultEmitter implements FlowCollector {
    public final Function1<Throwable, Unit> callback;

    public final ProfileFollowViewModel presenter;

    public final int profileId;

    /**
     * errorHandler is stored as a Function1<Throwable, Unit>, and emit calls it only for a
     * Failure.
     */
    public ResultEmitter(ErrorHandler errorHandler, ProfileFollowViewModel viewModel, final int i) {
        this.callback = errorHandler;
        this.presenter = viewModel;
        this.profileId = i;
    }

    @Override
    public Object emit(Object data, Continuation continuation) {
        BaseResult value2 = (BaseResult) data;
        int profileid = this.profileId;
        ProfileFollowViewModel viewmodel = this.presenter;

        if (value2 instanceof BaseResult.Failure) {
            Function1<Throwable, Unit> callback = this.callback;
            // The callback runs on the collecting coroutine's thread, and emit returns without
            // switching dispatcher.
            callback.invoke(((BaseResult.Failure) value2).getException());
            return Unit.INSTANCE;
        }
        if (value2 instanceof BaseResult.Success) {

            // The view model and profileId travel with the block. withContext returns Unit once
            // the IO work completes.
            return BuildersKt.withContext(Dispatchers.getIO(), new SaveSuccessLambda(value2, null, viewmodel, profileid), continuation);

        }
        boolean b = value2 instanceof BaseResult.SuccessNoData;

        return Unit.INSTANCE;
    }
}
