/*
 * Feeds each appViewModel dialogState value to the dispatchActionTo collector for index 3.
 */
package app.feed.action

class FourthStateObserver(private val viewModel: FeedViewModel) {
    suspend fun observe() {
        viewModel.appViewModel.dialogState.collect(dispatchActionTo(viewModel, 3))
    }
}
