package app.feed3

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest refreshing state of the view model
 */
internal suspend fun observeMessages(page: ChannelResultCallbacks) {
    // A newer refreshing flag cancels the handler still running for the previous flag.
    page.viewModel.refreshingState.collectLatest { refreshing -> page.showRefreshing(refreshing) }
}
