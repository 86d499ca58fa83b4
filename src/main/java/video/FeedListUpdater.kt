/*
 * Wraps one feed in a single-element list and passes it to the view model's updateFeeds.
 */
package video

import io.ixteto.core.data.model.feed.FeedEntity

internal class FeedListUpdater(
    private val viewModel: VideoViewModel,
    private val feed: FeedEntity
) {
    suspend fun invoke() {
        viewModel.updateFeeds(listOf<FeedEntity>(feed))
    }
}
