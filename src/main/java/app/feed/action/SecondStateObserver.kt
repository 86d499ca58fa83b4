/*
 * Feeds each appViewModel loadingState value to the dispatchActionTo collector for index 1.
 */
package app.feed.action

class SecondStateObserver(private val viewModel: FeedViewModel) {
    suspend fun observe() {
        viewModel.appViewModel.loadingState.collect(dispatchActionTo(viewModel, 1))
    }
}
