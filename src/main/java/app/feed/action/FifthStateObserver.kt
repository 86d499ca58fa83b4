/*
 * Feeds each appViewModel resultState value to the dispatchActionTo collector for index 4.
 */
package app.feed.action

class FifthStateObserver(private val viewModel: FeedViewModel) {
    suspend fun observe() {
        viewModel.appViewModel.resultState.collect(dispatchActionTo(viewModel, 4))
    }
}
