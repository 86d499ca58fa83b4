/*
 * Suspend lambda that FeedLoadCollector runs on the IO dispatcher. It takes the List inside a
 * successful BaseResult and launches EmitFollowingsCoroutine with the view model and that list in
 * the captured scope. The launch returns at once, so this lambda finishes before the new coroutine
 * does its work. That coroutine runs in the captured scope's context, not in this block's IO
 * context.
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

public final class LoadListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a List. Both casts in invokeSuspend are
     * unchecked, so anything else throws ClassCastException.
     */
    public final BaseResult result;
    /**
     * Scope the list coroutine joins, which keeps it independent of the withContext block that
     * runs this lambda.
     */
    public final CoroutineScope scope;
    public final FollowingsViewModel viewModel;

    public LoadListLambda(BaseResult result, Continuation continuation, CoroutineScope scope, FollowingsViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadListLambda(result, continuation, scope, viewModel);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((LoadListLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        List data = (List) ((BaseResult.Success) result).getData();
        EmitFollowingsCoroutine block = new EmitFollowingsCoroutine(viewModel, data, null);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the coroutine right away. Because it is launched in the stored scope,
        // withContext does not wait for it to finish.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
