/*
 * Suspend lambda over a stream of query strings. For each string that the feed view model accepts
 * as a supported view type, it dispatches KeepScrollToTop and launches a FeedUploadWatcher.
 */
package app.feed3;

import app.util2.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Current query, set by create from the emitted value.
     */
    public Object query;
    public final FeedViewModel viewModel;

    public SearchQueryCollector(FeedViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchQueryCollector lambda = new SearchQueryCollector(viewModel, continuation);
        lambda.query = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String argument fails this cast.
        SearchQueryCollector lambda = (SearchQueryCollector) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) query;
        FeedViewModel feedPresenter = viewModel;
        // Unsupported strings are dropped silently, and nothing is dispatched for them.
        if (feedPresenter.isSupportedViewType(str)) {
            // The dispatch happens before the watcher launches, so the view model sees
            // KeepScrollToTop first. The watcher receives the view model, true, and two nulls
            // exactly as written.
            feedPresenter.dispatch(KeepScrollToTop.INSTANCE);
            CoroutineLauncher.launchTask(feedPresenter, new FeedUploadWatcher(feedPresenter, null, true, null));
        }
        return Unit.INSTANCE;
    }
}
