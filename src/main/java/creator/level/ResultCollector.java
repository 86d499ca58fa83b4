/*
 * FlowCollector that reacts to BaseResult values: only a Success leads to work, by running
 * ApplyCreatorSuccessSuspendLambda under withContext on the IO dispatcher. Failure and
 * SuccessNoData values end in Unit with no further action.
 */
package creator.level;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

/* Collects level info results and, on success, passes the data on to the view model. */
public final class ResultCollector implements FlowCollector {
    public final CoroutineScope scope;
    public final LevelViewModel viewModel;

    public ResultCollector(CoroutineScope scope, LevelViewModel viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a BaseResult throws ClassCastException here.
        BaseResult baseResult = (BaseResult) value;
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
        } else if (baseResult instanceof BaseResult.Success) {
            // The caller's continuation is passed straight through, so on a later resume the
            // caller gets withContext's result directly instead of coming back into emit.
            Object obj = BuildersKt.withContext(
                    Dispatchers.getIO(),
                    new ApplyCreatorSuccessSuspendLambda(baseResult, null, scope, viewModel),
                    continuation
            );
            // Returning the suspension marker tells the caller emit has paused; otherwise the
            // block finished inline and Unit follows.
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        } else if (!(baseResult instanceof BaseResult.SuccessNoData)) {
        }
        return Unit.INSTANCE;
    }

}
