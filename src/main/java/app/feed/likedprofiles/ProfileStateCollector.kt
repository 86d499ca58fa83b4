/*
 * Passes each emitted liked-profiles list to EmptyStateUpdater. collectLatest cancels an
 * unfinished update when a newer list arrives.
 */
package app.feed.likedprofiles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects ViewModel state for profiles feed
 */
class ProfileStateCollector(
    private val fragment: LikedProfilesBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().feedLikedProfiles.collectLatest(EmptyStateUpdater(fragment))
    }
}
