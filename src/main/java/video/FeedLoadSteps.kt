package video

import app.continuations.GetFeedListByIdUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The single-video load's steps (FeedLoadCollector, FeedResultCollector) under the names they call.

/** The feed of [feedId], as the use case's flow. */
internal fun GetFeedListByIdUseCase.getFeedFlow(feedId: Int): Flow<BaseResult<*>> = invoke(feedId)

/** The load's start: the view model shows its loading state. */
internal class FeedLoadStartAction(private val viewModel: VideoViewModel) :
    suspend (FlowCollector<BaseResult<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult<*>>) = viewModel.showLoading()
}

/** A failed result ends with the marketing result check, as on the main feed. */
internal fun VideoViewModel.processMarketingResult() = appViewModel.processMarketingResult()

/** The success step run on Dispatchers.Default: ApplyFeedDataCoroutine marks the load and shows the feed. */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun FeedSuccessAction(result: BaseResult<*>, viewModel: VideoViewModel): suspend CoroutineScope.() -> Unit =
    ApplyFeedDataCoroutine(result, null, viewModel) as suspend CoroutineScope.() -> Unit

/** The update that ApplyFeedDataCoroutine launches: FeedListUpdater shows the one feed. */
class UpdateFeedCoroutine(private val viewModel: VideoViewModel, private val feed: FeedEntity, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FeedListUpdater(viewModel, feed).invoke()
}
