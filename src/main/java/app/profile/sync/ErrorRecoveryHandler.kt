/*
 * Recovers the view model after a failed load: it stops refreshing, passes the error on, and posts
 * the outer items, in that order.
 */
package app.profile.sync

import model.OtherProfileEffect

internal class ErrorRecoveryHandler(
    private val viewModel: OtherProfileViewModel,
    private val error: Throwable
) {
    
    suspend operator fun invoke() {
        viewModel.isRefreshing = false
        viewModel.sendEffect(OtherProfileEffect.StopRefreshing)
        viewModel.handleError(error)
        viewModel.sendEffect(OtherProfileEffect.PostOuter)
        // Only a first-page failure resets follow state and empties the feed; later pages leave
        // the feed alone.
        if (viewModel.page == 1) {
            viewModel.markUnfollowed()
            viewModel.emitFollowEvent()
            viewModel.updateFeeds(emptyList())
        }
    }
}
