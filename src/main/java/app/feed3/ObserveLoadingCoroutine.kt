package app.feed3

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest empty view items of the view model
 */
internal suspend fun observeLoading(page: ChannelResultCallbacks) {
    // Only the most recent placeholder list is rendered; an empty list hides the empty view.
    page.viewModel.showEmptyView.collectLatest { placeholder -> page.showEmptyView(placeholder) }
}
