/*
 * FlowCollector for BaseResult that acts only on Success, handing the result to SuccessHandler on
 * the IO dispatcher and waiting for it. For a Failure the exception is read and nothing more
 * happens; SuccessNoData and other subtypes fall through to Unit.
 */
package app.home2;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

/**
 * 结果发射器
 * 负责处理各种结果状态
 */
public final class ResultEmitter implements FlowCollector<BaseResult> {

    @Override
    public Object emit(BaseResult result, Continuation<? super Unit> $completion) {
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
        } else if (result instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(
                Dispatchers.getIO(),
                new SuccessHandler(result, null),
                $completion
            );
            // When withContext suspends, the marker must be returned unchanged so the caller's
            // coroutine suspends and later resumes here; otherwise emit finishes with Unit.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
            // Nothing is done for a result without data
        }
        return Unit.INSTANCE;
    }


}
