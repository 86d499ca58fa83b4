/*
 * Drives a two-query paged followings list. showFollowProfiles pages the first query through
 * fetchFollowings and emitFollowings. That query's last page calls showFollowRequests, which pages
 * the second query through observeFollowings and loadMoreFollowings. Short pages set isLoggedIn or
 * isRefreshing, and these flags stop each query's paging.
 */
package app.feed.viewmodel

import app.prefs2.AuthLocalRepo
import q9.CoroutineLauncher
import app.profile.flow.ProfileFollowViewModel
import feed.AppViewModel
import app.profile.follow2.RequestFollowProfileUseCase
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFollowingsFlow as GetFollowingsUseCase
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.UnfollowProfileAction

class FollowingsViewModel(
    getFollowingsUseCase: GetFollowingsUseCase,
    authLocalRepo: AuthLocalRepo,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    unFollowProfileUseCase: UnfollowProfileAction,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    refuseFollowingRequestUseCase: RefuseFollowRequestAction,
    appViewModel: AppViewModel,
) : ProfileFollowViewModel(
    authLocalRepo,
    requestFollowProfileUseCase,
    unFollowProfileUseCase,
    deleteFollowProfileUseCase,
    refuseFollowingRequestUseCase,
    appViewModel,
) {

    val followingsUseCase: GetFollowingsUseCase = getFollowingsUseCase
    val followingsCache = lazy { emptyList<Any>() }

    /**
     * followingsCache is a lazy empty list, so this returns an empty list.
     */
    override fun getDisplayedProfiles(): List<Any> = followingsCache.value

    override fun showFollowProfiles() {
        if (!isLoggedIn && !isRefreshing) {
            CoroutineLauncher.launch(this) { fetchFollowings(this) }
        }
    }

    override fun showFollowRequests() {
        // Once loadMoreFollowings gets a page of fewer than 30 items, it sets isRefreshing, and
        // later calls return here.
        if (isRefreshing) return
        CoroutineLauncher.launch(this) { observeFollowings(this) }
    }
}
