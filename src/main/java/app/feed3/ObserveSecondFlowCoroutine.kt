package app.feed3

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest load-more state of the view model
 */
internal suspend fun observeSecondFlow(page: ChannelResultCallbacks) {
    // A newer load-more state cancels a render that is still running for the previous one.
    page.viewModel.loadMore.collectLatest { state -> page.showLoadMore(state) }
}
