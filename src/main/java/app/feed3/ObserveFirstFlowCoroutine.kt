package app.feed3

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest feed items of the view model
 */
internal suspend fun observeFirstFlow(page: ChannelResultCallbacks) {
    // collectLatest drops a slower render when a newer list arrives, so only the latest items get
    // shown.
    page.viewModel.listItems.collectLatest { items -> page.showFeedItems(items) }
}
