package app.feed.action

suspend fun syncHashTagViewModel(viewModel: FeedViewModel) {
  // Sets loading to true. setLoadingFalse clears it.
  viewModel._loadingState.emit(true)
}
