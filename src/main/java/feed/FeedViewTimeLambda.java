/*
 * Applies a successful feed-view-time result to the view model. It reads the response from the
 * Success and launches a BalanceLoader, built from the view model and the returned point, through
 * CoroutineLauncher. It then stores the response's watch-to-earn value in watchToEarnPoint.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.response.SendFeedViewTimeResponse;
import kotlin.Unit;
import q9.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

// Handle SUCCESS
public final class FeedViewTimeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a SendFeedViewTimeResponse; both are cast without
     * checks.
     */
    public final BaseResult baseResult;
    public final AppViewModel viewModel;

    public FeedViewTimeLambda(BaseResult baseResult, Continuation continuation, AppViewModel appViewModel) {
        super(2, continuation);
        this.viewModel = appViewModel;
        this.baseResult = baseResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that shares the same result and view model.
        return new FeedViewTimeLambda(this.baseResult, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedViewTimeLambda lambda = (FeedViewTimeLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Throws ClassCastException if the result is not a Success or its data is another type.
        // With null data, the getPoint call that follows fails instead.
        SendFeedViewTimeResponse sendFeedViewTimeResponse = (SendFeedViewTimeResponse) ((BaseResult.Success) this.baseResult).getData();
        double point = sendFeedViewTimeResponse.getPoint();
        AppViewModel appViewModel = this.viewModel;
        // The same view model is both the launch target and BalanceLoader's first argument. For a
        // point of 12.5, BalanceLoader receives 12.5 with null as its last argument.
        CoroutineLauncher.launch(appViewModel, new BalanceLoader(appViewModel, point, null));
        // The double is boxed into a Double before it is stored.
        appViewModel.watchToEarnPoint.setValue(new Double(sendFeedViewTimeResponse.getWatchToEarnPoint()));
        return Unit.INSTANCE;
    }
}
