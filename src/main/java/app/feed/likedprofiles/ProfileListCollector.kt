/*
 * Suspend lambda that collects the repository's stream of profile updates on behalf of the view
 * model. Its return type is Nothing because the collection never completes normally.
 */
package app.feed.likedprofiles

import kotlinx.coroutines.CoroutineScope

/**
 * Collects profile updates for the view model
 */
class ProfileListCollector(
    private val viewModel: LikedProfilesViewModel
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        viewModel.profileRepository.profileUpdates.collect(androidx.databinding.r_2(viewModel, 1))
    }
}
