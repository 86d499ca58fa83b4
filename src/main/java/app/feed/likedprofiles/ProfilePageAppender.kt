/*
 * Merges one loaded page into the view model's liked-profiles state, then advances paging or stops
 * it.
 */
package app.feed.likedprofiles

import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.CoroutineScope

class ProfilePageAppender(
    private val viewModel: LikedProfilesViewModel,
    private val profiles: List<Profile>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        // Page 1 replaces the list, so a refresh drops old entries. Later pages append, and
        // distinct() drops profiles that are already present, using Profile equality.
        if (viewModel.page == 1) {
            viewModel.feedLikedProfilesState.emit(profiles)
        } else {
            viewModel.feedLikedProfilesState.emit(
                (viewModel.feedLikedProfilesState.value + profiles).distinct()
            )
        }
        // A short page means there is nothing more to load; -1 stops further paging
        if (profiles.size < viewModel.pageSize) {
            viewModel.page = -1
        } else {
            // With pageSize 20, a full page of 20 moves page from 2 to 3, while a page of 19 sets
            // it to -1.
            viewModel.page++
        }
    }
}
