/*
 * Collects the app view model's feedUpdates through FlowUtils.collectWith, passing each one to an
 * UpdateFeedEntitiesCoroutine built on the same FeedViewModel.
 */
package app.feed5

import flowutils.FlowUtils
import kotlinx.coroutines.CoroutineScope

class CollectFeedUpdatesCoroutine(private val viewModel: FeedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.collectWith(viewModel.appViewModel.feedUpdates, UpdateFeedEntitiesCoroutine(viewModel))
    }
}
