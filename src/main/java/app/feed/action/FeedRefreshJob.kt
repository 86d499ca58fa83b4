/*
 * Passes one intent to the view model's intent flow through its send call.
 */
package app.feed.action

suspend fun sendFeedIntent(viewModel: FeedViewModel, intent: Any) {
  viewModel._intentFlow.send(intent)
}
