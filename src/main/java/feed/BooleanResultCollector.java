/*
 * Collects a flow of BaseResult values. For each Success, it runs SuccessResultLambda with that
 * result on the IO dispatcher before the next value is taken.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class BooleanResultCollector implements kotlinx.coroutines.flow.FlowCollector {

    @Override
    @Nullable
    public final Object emit(Object baseResult, @NotNull kotlin.coroutines.Continuation continuation) {
        // Any value that is not a BaseResult throws ClassCastException.
        BaseResult result = (BaseResult) baseResult;
        Object outcome = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
        } else if (result instanceof BaseResult.Success) {
            SuccessResultLambda block = new SuccessResultLambda(result, (kotlin.coroutines.Continuation) null);
            // withContext holds this emit until the block finishes on IO, so emissions are handled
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
