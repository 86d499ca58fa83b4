/*
 * Applies one page from FollowersViewModel's first mode. It refreshes the list state, places the
 * profiles and moves loadPhase on. Once a page comes back short, it switches to the second mode.
 */
package app.pages

import app.search.pick2.GridSpacingSpec
import io.ixteto.core.data.model.Profile
import app.prefs2.AuthLocalRepoImpl

class ProfileListRefresher(
    val viewModel: FollowersViewModel,
    val profiles: List<Profile?>
) {
    suspend fun refresh() {
        if (profiles.isNotEmpty()) {
            viewModel.triggerRefresh()
        }
        viewModel.refreshListState()
        viewModel.retry()

        // Page 1 replaces the list with the profiles mapped against the cached profile id; later
        // pages go to updateProfiles.
        if (viewModel.loadPhase == 1) {
            viewModel.isLoadingMore = profiles.isEmpty()
            if (profiles.isNotEmpty()) {
                val toUpdate = GridSpacingSpec.mapProfiles(
                    (viewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                    profiles
                )
                viewModel.profilesState.emit(toUpdate)
            }
        } else {
            viewModel.updateProfiles(profiles)
        }
        // Example: a page of 30 profiles moves loadPhase from 2 to 3. A page of 29 sets
        // isLoggedIn, resets loadPhase to 1 and starts showFollowRequests.
        val isMoreLimited = profiles.size < 30
        viewModel.isLoggedIn = isMoreLimited
        if (!isMoreLimited) {
            viewModel.loadPhase++
        } else {
            viewModel.loadPhase = 1
            // As the first query's end step (ErrorHandler 0) does: the second query's first page replaces the list
            // rather than repeating the profiles shown.
            viewModel.isLoadingMore = true
            viewModel.showFollowRequests()
        }
    }
}
