/*
 * Emits false into the view model's loading state to end loading.
 */
package app.feed.action

suspend fun setLoadingFalse(viewModel: FeedViewModel) {
  viewModel._loadingState.emit(false)
}
