/*
 * Applies one fetched page: page 1 replaces the feeds, later pages append, then the page counter
 * advances.
 */
package app.onboarding.flow

import io.ixteto.core.data.model.feed.FeedEntity as Feed

internal suspend fun loadFeedBatch(
    viewModel: FeedViewModel,
    feeds: List<Feed>
) {
    if (viewModel.currentPage == 1) {
        viewModel.updateFeeds(feeds)
    } else {
        viewModel.appendFeeds(feeds)
    }
    // A short page ends paging: for example, 29 items sets isLoaded.
    viewModel.isLoaded = feeds.size < 30
    viewModel.currentPage++
}
