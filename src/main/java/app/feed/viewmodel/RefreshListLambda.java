/*
 * Suspend lambda that ErrorAwareCollector runs on the IO dispatcher. It pulls the List out of a
 * successful BaseResult and launches LoadMoreFollowingsCoroutine with the view model and that list
 * in the captured scope. It returns as soon as the launch is scheduled, so the list work goes on
 * after this lambda and the IO block have ended. That work uses the scope's own context.
 */
package app.feed.viewmodel;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Has to be a BaseResult.Success carrying a List. invokeSuspend casts both without checks, so
     * any other shape throws ClassCastException.
     */
    public final BaseResult result;
    /**
     * Scope that owns the launched coroutine, so the coroutine does not belong to the IO block
     * that runs this lambda.
     */
    public final CoroutineScope scope;
    public final FollowingsViewModel viewModel;

    public RefreshListLambda(BaseResult result, Continuation continuation, CoroutineScope scope, FollowingsViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshListLambda(result, continuation, scope, viewModel);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((RefreshListLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        List data = (List) ((BaseResult.Success) result).getData();
        LoadMoreFollowingsCoroutine block = new LoadMoreFollowingsCoroutine(viewModel, data, null);
        // The launch uses the scope's context unchanged and starts with CoroutineStart.DEFAULT.
        // Because the coroutine is a child of the stored scope, the surrounding withContext
        // returns without waiting for it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
