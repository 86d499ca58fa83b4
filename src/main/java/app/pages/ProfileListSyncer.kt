/*
 * Applies one page from FollowersViewModel's second mode the same way as ProfileListRefresher, but
 * replaces the list only while isLoadingMore is set on page 1.
 */
package app.pages

import app.search.pick2.GridSpacingSpec
import io.ixteto.core.data.model.Profile
import app.prefs2.AuthLocalRepoImpl

class ProfileListSyncer(
    val viewModel: FollowersViewModel,
    val profiles: List<Profile?>
) {
    suspend fun sync() {
        if (profiles.isEmpty() && viewModel.loadPhase == 1 && viewModel.isLoadingMore) {
            // An empty first page re-publishes the current displayed profiles instead of calling
            // triggerRefresh.
            viewModel.displayedProfilesState.setItems(viewModel.getDisplayedProfiles())
        } else {
            viewModel.triggerRefresh()
        }
        viewModel.refreshListState()
        viewModel.retry()

        if (viewModel.loadPhase == 1 && viewModel.isLoadingMore) {
            val toUpdate = GridSpacingSpec.mapProfiles(
                (viewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                profiles
            )
            viewModel.profilesState.emit(toUpdate)
        } else {
            viewModel.updateProfiles(profiles)
        }
        val isMoreLimited = profiles.size < 30
        // A page under 30 profiles sets isRefreshing, which blocks both show methods, and
        // loadPhase then stays where it is.
        viewModel.isRefreshing = isMoreLimited
        if (!isMoreLimited) {
            viewModel.loadPhase++
        }
    }
}
