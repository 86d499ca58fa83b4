package app.feed.viewmodel

import app.prefs2.AuthLocalRepoImpl
import mapper.buildFollowItems

/**
 * Handles one page from fetchFollowings. The first phase replaces the list and later phases
 * append.
 */
internal suspend fun FollowingsViewModel.emitFollowings(payload: List<Any>) {
    if (payload.isNotEmpty()) {
        triggerRefresh()
    }
    refreshListState()
    retry()

    if (loadPhase == 1) {
        // An empty first page leaves isLoadingMore set.
        isLoadingMore = payload.isEmpty()
        if (payload.isNotEmpty()) {
            val response = buildFollowItems((authLocalRepo as AuthLocalRepoImpl).cachingProfileId, payload)
            profilesState.emit(response)
        }
    } else {
        updateProfiles(payload)
    }

    // A page shorter than 30 items is the last one
    isLoggedIn = payload.size < 30
    // A full page of 30 moves to the next phase. A short page resets to phase 1 and switches to
    // the follow-request query.
    if (!isLoggedIn) {
        loadPhase += 1
    } else {
        loadPhase = 1
        // As the followers page's first query ends (ErrorHandler 0): the second query's first page replaces the
        // list rather than repeating the profiles shown.
        isLoadingMore = true
        showFollowRequests()
    }
}
