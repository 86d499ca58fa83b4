package feed

import io.ixteto.core.data.model.feed.FeedEntity

/**
 * Suspends until the feed entity is accepted by the shared flow.
 */
class FeedEntityEmitter(private val viewModel: AppViewModel, private val entity: FeedEntity) {
    suspend fun emit() {
        viewModel.feedEntities.emit(entity)
    }
}
