/*
 * Feeds each appViewModel feedItems value to the dispatchActionTo collector for index 0.
 */
package app.feed.action

class FirstStateObserver(private val viewModel: FeedViewModel) {
    suspend fun observe() {
        viewModel.appViewModel.feedItems.collect(dispatchActionTo(viewModel, 0))
    }
}
