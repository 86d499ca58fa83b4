/*
 * Takes a successful feed result, marks the VideoViewModel as loaded, and launches
 * UpdateFeedCoroutine on the view model with the FeedEntity. create reuses the stored result and
 * view model and ignores the value passed in, so every run acts on the same result.
 */
package video;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.feed.FeedEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import q9.CoroutineLauncher;

public final class ApplyFeedDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ApplyFeedDataCoroutine(BaseResult result, Continuation completion, VideoViewModel viewModel) {
        super(2, completion);
        this.result = result;
        this.viewModel = viewModel;
    }

    public final BaseResult result;
    public final VideoViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        return new ApplyFeedDataCoroutine(result, completion, viewModel);
    }

    public final Object invoke(Object value, Object completion) {
        return ((ApplyFeedDataCoroutine) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The cast assumes a Success holding a FeedEntity. Any other result type would throw a
        // ClassCastException before the loaded flag is set.
        FeedEntity data = (FeedEntity) ((BaseResult.Success) result).getData();
        // Loaded is set before the update job is launched, so the flag is already true when that
        // job starts.
        viewModel.setLoaded(true);
        CoroutineLauncher.launch(viewModel, new UpdateFeedCoroutine(viewModel, data,
                null));
        return Unit.INSTANCE;
    }
}
