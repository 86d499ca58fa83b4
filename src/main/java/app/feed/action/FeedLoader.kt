/*
 * Runs the feed delete use case for the entity's id and shows loading while it runs; thrown errors
 * go to ErrorHandler index 0, and emitted results go to ResultCollector4.
 */
package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FeedLoader(private val viewModel: FeedViewModel, private val entity: FeedEntity) {
    suspend fun load() {
        viewModel.deleteFeedUseCase(entity.id)
            .onStart { viewModel.showLoading() }
            .catch { e -> ErrorHandler(0, viewModel).handle(e) }
            .onCompletion { viewModel.hideLoading() }
            .collect(ResultCollector4(viewModel))
    }
}
