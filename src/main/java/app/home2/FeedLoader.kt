/*
 * Pages through the recommended feed for the home screen, on top of the shared feed view model's
 * follow, like and delete actions. onIdle resets to page 1, clears the list and calls onRefresh.
 * In loadPhase 1 onRefresh starts a FeedPageCollector for the current page; in loadPhase 2 it goes
 * through restartLoad to a FeedCollector instead. Each launch cancels the earlier job of the same
 * kind.
 */
package app.home2

import android.content.Context
import app.prefs2.AuthLocalRepo
import app.cookie.CookieLocalRepo
import app.util2.CoroutineLauncher
import app.continuations.DeleteFeedUseCase
import app.continuations.GetRecentListUseCase
import app.continuations.GetRecommendListUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.profile.follow2.RequestFollowProfileUseCase
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import feed.AppViewModel
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Objects

class FeedLoader(context: Context,
                 getRecentFeedUseCase: GetRecentListUseCase,
                 getRecommendFeedUseCase: GetRecommendListUseCase,
                 cookieLocalRepo: CookieLocalRepo,
                 authLocalRepo: AuthLocalRepo,
                 appViewModel: AppViewModel,
                 requestFollowProfileUseCase: RequestFollowProfileUseCase,
                 deleteFollowProfileUseCase: DeleteFollowRequestAction,
                 unFollowProfileUseCase: UnfollowProfileAction,
                 likeFeedUseCase: LikeFeedUseCase,
                 unLikeFeedUseCase: UnLikeFeedUseCase,
                 getFeedUrlUseCase: GetFeedUrlUseCase,
                 deleteFeedUseCase: DeleteFeedUseCase) : app.feed.action.FeedViewModel(context, cookieLocalRepo,
    authLocalRepo,
    appViewModel,
    requestFollowProfileUseCase,
    deleteFollowProfileUseCase,
    unFollowProfileUseCase,
    likeFeedUseCase,
    unLikeFeedUseCase,
    getFeedUrlUseCase,
    deleteFeedUseCase
) {
    /**
     * Job of the latest restarted load from restartLoad; cancelled before it is replaced.
     */
    var loadJob: Job? = null
    /**
     * Job of the latest recommended-page load started by onRefresh; cancelled before it is
     * replaced.
     */
    var collectJob: Job? = null
    val recentFeedUseCase: GetRecentListUseCase = getRecentFeedUseCase
    val recommendFeedUseCase: GetRecommendListUseCase = getRecommendFeedUseCase
    /**
     * 1 sends onRefresh to FeedPageCollector, 2 sends it to restartLoad; onIdle sets it back to 1.
     */
    var loadPhase = 1

    override suspend fun onIntent(intent: Any) {
        // A null intent throws; any other intent is ignored.
        Objects.requireNonNull(intent)
    }

    override suspend fun onIdle() {
        // While a reset is in progress, further calls return at once until onFlowFinished clears
        // isRefreshing.
        if (isRefreshing) return
        isRefreshing = true
        isFirstLoad = true
        isLoaded = false
        loadPhase = 1
        currentPage = 1
        // The old list is cleared before page 1 is requested, so the earlier feed is dropped
        // first.
        updateFeeds(emptyList())
        onRefresh()
    }

    override suspend fun onRefresh() {
        // Once isLoaded is set, refreshes do nothing until onIdle clears it.
        if (isLoaded) return
        if (loadPhase == 2) {
            restartLoad(this, currentPage)
            return
        }
        // The page is read before launching, so the collector keeps the page current at this call,
        // for example 3, even if currentPage changes later.
        val page = currentPage
        collectJob?.cancel()
        collectJob = CoroutineLauncher.launchInScopeSecond(this, FeedPageCollector(page, this))

    }

    companion object {

        @JvmStatic
        suspend fun submitFeeds(loader: FeedLoader, list: List<Any?>) {
            // The cast is unchecked, so the elements are taken as FeedEntity without being
            // checked.
            loader.appendFeeds(list as List<io.ixteto.core.data.model.feed.FeedEntity>)
        }

        @JvmStatic
        fun restartLoad(loader: FeedLoader, page: Int) {
            loader.loadJob?.cancel()
            // The collector gets the page with null and false for its other arguments; cancelling
            // first leaves only the newest restarted load running.
            loader.loadJob = CoroutineLauncher.launchInScopeSecond(loader, FeedCollector(loader, page, null, false, null))
        }
    }

    /** The recent feed, which a restarted load reads (FeedCollector). */
    val viewModelFlowProvider
        get() = recentFeedUseCase

    /** The one-time events for the screen (share links, errors). */
    override val uiEvents
        get() = effect

    /** The load flow ended (ErrorLoggerLambda's catch): the spinner goes and a refresh may start again. */
    fun onFlowFinished() {
        hideLoading()
        isRefreshing = false
    }

    /** Reloads the feed from its first page. */
    fun reset() {
        // onIdle suspends, so it runs in viewModelScope; the job is not kept and ends with the
        // view model.
        viewModelScope.launch { onIdle() }
    }

    /** GetFeeds: loads the next page. */
    override fun refresh() {
        // onRefresh chooses between a new page collector and a restarted load; this launched job
        // is not tracked.
        viewModelScope.launch { onRefresh() }
    }
}
