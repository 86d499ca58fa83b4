package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity

suspend fun loadFeed(viewModel: FeedViewModel, feedEntity: FeedEntity) {
  // The use case takes the feed id as a string.
  val feedFlow = viewModel.getFeedUrlUseCase.Q(feedEntity.id.toString())
  oz.t_2(
      oz.x_2(oz.v_2(RefreshFeedContinuation(viewModel, null), feedFlow), ErrorHandler(1, viewModel, null)),
      LoadFeedsContinuation(1, viewModel, null)
  )
      .collect(FeedResultHandler(viewModel, viewModel, feedEntity))
}
