/*
 * Collects a stream of BaseResult for the follow feed's creators using two scopes: scope for the
 * failure path, and loadScope, which is passed on to SuccessListHandler for the success path. A
 * failure does not stop collection, because its handler is launched and emit returns at once.
 */
package app.home2;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles creator results: a failure launches CreatorEmitter on the scope,
 * a success is handled by SuccessListHandler in another coroutine context.
 */
public final class ResultHandler implements FlowCollector<BaseResult> {
    public final FollowFeedViewModel viewModel;
    public final CoroutineScope loadScope;
    public final CoroutineScope scope;

    /**
     * The third argument is stored as loadScope; keep the order when calling, since both scope
     * parameters share a type and a swap would still compile.
     */
    public ResultHandler(CoroutineScope scope, FollowFeedViewModel viewModel, CoroutineScope scope2) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.loadScope = scope2;
    }

    @Override
    public Object emit(BaseResult baseResult, Continuation<? super Unit> $completion) {
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreatorEmitter(viewModel, null));
        } else if (baseResult instanceof BaseResult.Success) {
            // withContext switches to the IO dispatcher and emit suspends until SuccessListHandler
            // returns, so the next emission is not taken before this one is handled.
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SuccessListHandler(baseResult, null, loadScope, viewModel), $completion);
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
            // Nothing is done for a result without data
        }
        return Unit.INSTANCE;
    }
}
