/*
 * Handles one page of the second followings query. The first page replaces the list while
 * isLoadingMore is set; later pages go to updateProfiles.
 */
package app.feed.viewmodel

import app.prefs2.AuthLocalRepoImpl
import mapper.buildFollowItems

internal suspend fun FollowingsViewModel.loadMoreFollowings(payload: List<Any>) {
    if (payload.isEmpty() && loadPhase == 1 && isLoadingMore) {
        refreshTrigger.value = getDisplayedProfiles()
    } else {
        triggerRefresh()
    }
    refreshListState()
    retry()

    if (loadPhase == 1 && isLoadingMore) {
        val data = buildFollowItems((authLocalRepo as AuthLocalRepoImpl).cachingProfileId, payload)
        profilesState.emit(data)
    } else {
        updateProfiles(payload)
    }

    // For example, 12 items sets isRefreshing and keeps loadPhase, while 30 items advances
    // loadPhase to the next page.
    isRefreshing = payload.size < 30
    if (!isRefreshing) {
        loadPhase += 1
    }
}
