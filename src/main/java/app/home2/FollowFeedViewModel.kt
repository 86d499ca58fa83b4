/*
 * Drives the following feed tab on top of the shared feed view model. It adds a
 * recommended-creators list, two loading flags merged into one loading flow, and separate jobs for
 * page loads, refreshes and the creators load. Each kind of load cancels its previous job before
 * launching, so at most one of each runs. onIdle resets paging to page 1, loads that page and
 * restarts the creators load, while loadPage continues from currentPage until it is -1. An
 * accepted follow request updates the creators list in its own task.
 */
package app.home2

import android.content.Context
import feed.AppViewModel
import app.prefs2.AuthLocalRepo
import kotlinx.coroutines.flow.Flow
import app.cookie.CookieLocalRepo
import app.recommend2.RecommendUserFlow as GetRecommendCreatorsUseCase
import app.feed.action.FeedViewModel
import app.continuations.DeleteFeedUseCase
import app.continuations.GetFollowListUseCase as GetFollowingFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.profile.follow2.RequestFollowProfileUseCase
import io.ixteto.core.data.model.CreatorEntity
import io.ixteto.core.data.model.FollowEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.profile.follow.DeleteFollowRequestAction as DeleteFollowProfileUseCase
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.RequestFollowInboxUseCase
import app.profile.follow.UnfollowProfileAction as UnFollowProfileUseCase
import app.util2.launchInScopeFirst
import app.util2.launchInScope as launchJob
import app.util2.launchCoroutine as launchTask

class FollowFeedViewModel(
    context: Context,
    val getFollowingFeedUseCase: GetFollowingFeedUseCase,
    val getRecommendCreatorsUseCase: GetRecommendCreatorsUseCase,
    requestFollowInboxUseCase: RequestFollowInboxUseCase,
    cookieLocalRepo: CookieLocalRepo,
    authLocalRepo: AuthLocalRepo,
    appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowProfileUseCase,
    unFollowProfileUseCase: UnFollowProfileUseCase,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase: GetFeedUrlUseCase,
    deleteFeedUseCase: DeleteFeedUseCase
) : FeedViewModel(
    context,
    cookieLocalRepo,
    authLocalRepo,
    appViewModel,
    requestFollowProfileUseCase,
    deleteFollowProfileUseCase,
    unFollowProfileUseCase,
    likeFeedUseCase,
    unLikeFeedUseCase,
    getFeedUrlUseCase,
    deleteFeedUseCase,
) {
    var loadPageJob: Job? = null
    var refreshJob: Job? = null

    /**
     * Starts as null. It is handed to FollowAcceptedUpdate on accepted follows, and MappedFlow
     * derives followFlow from it.
     */
    val followState = MutableStateFlow<MutableList<CreatorEntity?>?>(null)
    val followFlow = MappedFlow(followState, 2)
    val isLoadingProfileFlow = MutableStateFlow(false)
    val isLoadingNotificationFlow = MutableStateFlow(false)
    /**
     * True while either flag is true; for example, profile false and notification true gives true.
     */
    val isLoadingFlow = combine(isLoadingProfileFlow, isLoadingNotificationFlow) { first, second ->
        first || second
    }

    /**
     * The base handling always runs first. Only accepted follows go on to touch followState.
     */
    override suspend fun handleFollowEntity(entity: FollowEntity) {
        super.handleFollowEntity(entity)
        if (entity.isAccept) {
            // The profile id is read before the launch, so the task gets a plain value rather than
            // the entity.
            val profileId = entity.profileId
            launchTask {
                FollowAcceptedUpdate(followState, this@FollowFeedViewModel, profileId).invoke(this)
            }
        }
    }

    override suspend fun onIntent(intent: Any) {
        // Only RefreshIntent is handled and other intents are ignored. A new refresh cancels the
        // running one, so two refreshes never overlap.
        if (intent == RefreshIntent) {
            refreshJob?.cancel()
            refreshJob = launchJob {
                FollowRefresh(this@FollowFeedViewModel).run(this)
            }
        }
    }

    override suspend fun onIdle() {
        // Re-entry guard: while isRefreshing is true, further idle calls do nothing. This method
        // sets the flag but never clears it.
        if (isRefreshing) return

        isRefreshing = true
        isFirstLoad = false
        // Paging restarts at page 1, which loadPage reads just below.
        currentPage = 1

        // FirstPageReset is launched before loadPage launches the page-1 load.
        launchInScopeFirst {
            FirstPageReset(this@FollowFeedViewModel).run(this)
        }
        loadPage()
        // The recommended creators (the carousel after the feed pages) load again with the first page.
        removeJob?.cancel()
        // Cancelling first keeps only one creators load alive. The collector gets a null second
        // argument.
        removeJob = launchJob { FollowFeedCollector(this@FollowFeedViewModel, null).invoke(this) }
    }

    // A current page of -1 means there is nothing more to load
    suspend fun loadPage() {
        // The page number is read once at call time; for example, it is 1 right after onIdle and
        // -1 skips the load.
        val page = currentPage
        if (page != -1) {
            // A newer page load replaces an older one instead of running beside it.
            loadPageJob?.cancel()
            loadPageJob = launchJob {
                FollowPageLoader(page, this@FollowFeedViewModel).run(this)
            }
        }
    }

    /**
     * These two are aliases, not copies: writing through loadingFlow or refreshingFlow changes the
     * same flows that isLoadingFlow combines.
     */
    val loadingFlow: MutableStateFlow<Boolean>
        get() = isLoadingProfileFlow

    val refreshingFlow: MutableStateFlow<Boolean>
        get() = isLoadingNotificationFlow

    /** The list as the tab's collectors read it. */
    val feedFlow
        get() = stateFlowImpl

    /** The creators' load (RemoveCreatorCoroutine starts it again when the carousel runs out of creators). */
    var removeJob: Job? = null

    /** The carousel's rows and the two lists under the names the tab's collectors and ClearStateCoroutine read. */
    val refreshTrigger get() = followFlow
    val followItems get() = feedItems
    val creatorItems get() = followState

    /** Back leaves the tab: its pending loads stop. */
    fun onBackPressed() {
        loadPageJob?.cancel()
        // removeJob is not cancelled here, so the creators load keeps running.
        refreshJob?.cancel()
    }
}
