/*
 * View model for a hashtag feed screen. It passes every shared dependency to the base feed view
 * model and adds paging by hashtag. A refresh fetches page currentPage through collectFeedState,
 * and loadFeedBatch then updates the feeds, isLoaded and currentPage. Once isLoaded is set,
 * further refreshes do nothing.
 */
package app.onboarding.flow

import android.content.Context
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.cookie.CookieLocalRepo
import app.feed.action.FeedViewModel as BaseFeedViewModel
import app.paging.HashTagFeedFlow
import app.prefs2.AuthLocalRepo
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.profile.follow2.RequestFollowProfileUseCase
import app.util2.launchInFirst
import feed.AppViewModel
import java.util.Objects

class FeedViewModel(
    context: Context,
     getFeedsByHashTagId: HashTagFeedFlow,
    cookieLocalRepo: CookieLocalRepo,
    authLocalRepo: AuthLocalRepo,
    appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    unFollowProfileUseCase: UnfollowProfileAction,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase: GetFeedUrlUseCase,
    deleteFeedUseCase: DeleteFeedUseCase
) : BaseFeedViewModel(
    context = context,
    cookieLocalRepo = cookieLocalRepo,
    authLocalRepo = authLocalRepo,
    appViewModel = appViewModel,
    requestFollowProfileUseCase = requestFollowProfileUseCase,
    deleteFollowProfileUseCase = deleteFollowProfileUseCase,
    unFollowProfileUseCase = unFollowProfileUseCase,
    likeFeedUseCase = likeFeedUseCase,
    unLikeFeedUseCase = unLikeFeedUseCase,
    getFeedUrlUseCase = getFeedUrlUseCase,
    deleteFeedUseCase = deleteFeedUseCase
) {

    /**
     * Public so that the collectFeedState extension can call it.
     */
    val getFeedsByHashTagUseCase: HashTagFeedFlow = getFeedsByHashTagId
    /**
     * Sent with every page request; nothing in this class changes it from 0.
     */
    var feedOffset = 0

    override suspend fun onRefresh() {
        // isLoaded is set after a page came back with fewer than 30 items.
        if (isLoaded) return
        // Runs the collection in the coroutine that launchInFirst provides, which is the scope
        // loadFeedBatch is launched in.
        launchInFirst {
            collectFeedState(this)
        }
    }

    override suspend fun onIntent(intent: Any) {
        // Intents are otherwise ignored here.
        Objects.requireNonNull(intent)
    }
}
