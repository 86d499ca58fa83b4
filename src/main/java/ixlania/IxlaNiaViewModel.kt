/*
 * Drives the private feeds tab on top of FeedViewModel. Pages arrive through showData, which
 * either restarts the list or appends to it. refreshFeed quietly reloads page one, while onRefresh
 * runs the current-page load with loading shown and records it in loadJob. Observers started here
 * reload the tab on feed-delete signals, but only while loadJob is null.
 */
package ixlania

import android.content.Context
import feed.AppViewModel
import app.prefs2.AuthLocalRepo
import app.cookie.CookieLocalRepo
import q9.launch
import io.ixteto.core.data.model.feed.FeedEntity
import app.feed3.FeedViewModel
import app.paging.PrivateFeedFlow as IxlaNiaUseCase
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.profile.follow2.RequestFollowProfileUseCase
import app.profile.follow.DeleteFollowRequestAction as DeleteFollowProfileUseCase
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction as UnFollowProfileUseCase

class IxlaNiaViewModel(
    val getIxlaNiaUseCase: IxlaNiaUseCase,
    context: Context,
    cookieLocalRepo: CookieLocalRepo,
    val authLocalRepo: AuthLocalRepo,
    override val appViewModel: AppViewModel,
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
    deleteFeedUseCase
) {

    /**
     * Built by EmptyFeedsProvider on first access and reused afterwards.
     */
    override val emptyEntities: List<Any> by lazy(EmptyFeedsProvider)

    /** Shows a page of feeds (replace: the list starts again from page 1) and moves the paging on. */
    fun showData(data: List<Any>, replace: Boolean) {
        // Only FeedEntity items pass: for example, three items of which two are FeedEntity yield a
        // two-item page.
        val feeds = data.filterIsInstance<FeedEntity>()
        // Set synchronously, before the coroutine below runs, so page 1 is in place even while the
        // list update is still pending.
        if (replace) currentPage = 1
        launch {
            if (replace) updateFeeds(feeds) else appendFeeds(feeds)
            onPageAppended(feeds)
            onEntitiesLoaded(feeds)
        }
    }

    override fun refreshFeed() {
        launch {
            RefreshFeedsLoader(this@IxlaNiaViewModel)()
        }
    }

    /**
     * Only the "NONE" type counts as supported, the same value that triggers a refresh in
     * IxlaNiaStateCollector.
     */
    override fun String.isSupportedViewType(): Boolean {
        return this == "NONE"
    }

    /** The running load of the tab's first page, null when none runs (a reload then waits for none). */
    var loadJob: kotlinx.coroutines.Job? = null

    override fun startObservers() {
        super.startObservers()
        // Base observers start first, and this coroutine then keeps collecting feed-delete
        // signals.
        launch {
            ObserveFeedsCollector(this@IxlaNiaViewModel)()
        }
    }

    override suspend fun onRefresh() {
        if (isLoaded) return
        // Completion, whether normal, failed or cancelled, clears loadJob, so
        // IxlaNiaStateCollector may dispatch Refresh again.
        loadJob = launch {
            InitialFeedsLoader(this@IxlaNiaViewModel)()
        }.apply { invokeOnCompletion { loadJob = null } }
    }

}
