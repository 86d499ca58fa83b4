/*
 * Collects a flow of BaseResult values. For each Success, it builds a FeedViewTimeLambda from that
 * result and the held AppViewModel, and runs the lambda on the IO dispatcher before taking the
 * next value.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector2 implements kotlinx.coroutines.flow.FlowCollector {

    /**
     * Set once in the constructor and handed to every FeedViewTimeLambda this collector creates.
     */
    public final AppViewModel repository;

    public ResultCollector2(AppViewModel repository) {
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object emit(Object value, @NotNull kotlin.coroutines.Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Object outcome = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
        } else if (result instanceof BaseResult.Success) {
            FeedViewTimeLambda block = new FeedViewTimeLambda(result, null, this.repository);
            // withContext holds this emit until the block finishes on IO, so successes are handled
            // one at a time.
            Object resumed = BuildersKt.withContext(Dispatchers.getIO(), block, continuation);
            // If withContext suspended, its marker is returned so the calling coroutine suspends
            // too; otherwise emit returns Unit.
            if (resumed == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                outcome = resumed;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // nothing to handle without data
        }
        return outcome;
    }
}
