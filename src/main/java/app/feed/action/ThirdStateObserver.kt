/*
 * Feeds each appViewModel errorState value to the dispatchActionTo collector for index 2.
 */
package app.feed.action

class ThirdStateObserver(private val viewModel: FeedViewModel) {
    suspend fun observe() {
        viewModel.appViewModel.errorState.collect(dispatchActionTo(viewModel, 2))
    }
}
