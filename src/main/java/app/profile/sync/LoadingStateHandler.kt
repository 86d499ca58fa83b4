/*
 * Puts the profile screen into its unknown-error state: refreshing stops, loading hides, the
 * profile list becomes one error item, placeholders become one empty-feed item, the feed empties,
 * and an UnknownError effect is sent.
 */
package app.profile.sync

import items.EmptyFeedItem
import items.ProfileErrorItem
import model.OtherProfileEffect

internal class LoadingStateHandler(
    private val viewModel: OtherProfileViewModel
) {
    
    suspend operator fun invoke() {
        viewModel.isRefreshing = false
        viewModel.sendEffect(OtherProfileEffect.StopRefreshing)
        viewModel.hideLoading()
        viewModel.profileItems.emit(listOf(ProfileErrorItem))
        viewModel.placeholderItems.submit(listOf(EmptyFeedItem))
        viewModel.updateFeeds(emptyList())
        viewModel.sendEffect(OtherProfileEffect.UnknownError)
    }
}
