/*
 * Subclasses the base feed view model, passing every injected dependency to its constructor
 * unchanged, and keeps the context and app view model in its own public fields. Intents go to
 * IntentHelpers.handleIntent without the base handling. Starting observers runs the base observers
 * first and then launches a CreatorsAction for this model through CoroutineLauncher. Refresh does
 * nothing, and the exposed state is feedItems as a read-only flow.
 */
package app.feed5

import android.content.Context
import app.feed.action.FeedViewModel as BaseFeedViewModel
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import auth.AuthLocalRepo
import app.cookie.CookieLocalRepo
import q9.CoroutineLauncher
import feed.AppViewModel
import flows.asReadOnlyFlow
import app.profile.follow2.RequestFollowProfileUseCase
import helpers.IntentHelpers
import kotlinx.coroutines.flow.Flow
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase

class FeedViewModel(
    context: Context,
    cookieLocalRepo: CookieLocalRepo,
    authLocalRepo: AuthLocalRepo,
    appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    unFollowProfileUseCase: UnfollowProfileAction,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase: GetFeedUrlUseCase,
    deleteFeedUseCase: DeleteFeedUseCase,
):
    BaseFeedViewModel(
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
        ){
    /**
     * Public so code outside the base class can reach the context; FeedContentUpdater passes it to
     * NavigationHelpers.feedContent.
     */
    val context2: Context = context
    val appViewModel5 = appViewModel

    override suspend fun onIntent(intent: Any?) {
        IntentHelpers.handleIntent(intent)
    }

    override fun startObservers() {
        super.startObservers()
        // Runs after super.startObservers(), so the base observers are already running when
        // CreatorsAction starts; its second argument is null.
        CoroutineLauncher.launch(this, CreatorsAction(this, null))
    }

    override suspend fun onRefresh() {
        //nothing
    }

    /**
     * Callers only get a read-only view, so writes such as FeedContentUpdater's compareAndSet must
     * go through feedItems itself.
     */
    override fun getStateFlow() =
        feedItems.asReadOnlyFlow()

}
