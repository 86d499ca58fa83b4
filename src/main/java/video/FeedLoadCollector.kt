package video

import feed.FlowAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Loads the feed for the origin id and hands each result to [FeedResultCollector].
 */
internal class FeedLoadCollector(private val viewModel: VideoViewModel) {
    suspend fun invoke() {
        // catch handles only upstream errors, so a throw inside FeedResultCollector propagates.
        // onCompletion runs after success, error or cancellation.
        viewModel.getSingleFeedUseCase.getFeedFlow(viewModel.originId)
            .onStart(FeedLoadStartAction(viewModel))
            .catch(FlowAction(viewModel, 14))
            .onCompletion { viewModel.hideLoading() }
            .collect(FeedResultCollector(viewModel))
    }
}
