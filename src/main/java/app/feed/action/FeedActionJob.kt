/*
 * Passes one effect to the view model's effect flow through its send call.
 */
package app.feed.action

suspend fun sendFeedEffect(viewModel: FeedViewModel, effect: Any) {
  viewModel._effectFlow.send(effect)
}
