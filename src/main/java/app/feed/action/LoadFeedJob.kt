/*
 * Fetches the URL result for a feed by its id and collects it into FeedResultHandler. Loading is
 * shown on start and hidden on completion, and errors go to ErrorHandler. The catch comes before
 * onCompletion, so loading is hidden after failures too.
 */
package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun loadFeed(viewModel: FeedViewModel, feedEntity: FeedEntity) {
  val feedFlow = viewModel.getFeedUrlUseCase.invoke(feedEntity.id.toString())
  feedFlow
      .onStart { viewModel.showLoading() }
      .catch { ErrorHandler(1, viewModel).handle(it) }
      .onCompletion { viewModel.hideLoading() }
      .collect(FeedResultHandler(viewModel, viewModel, feedEntity))
}
