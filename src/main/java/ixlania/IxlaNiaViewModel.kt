package ixlania

import android.content.Context
import feed.AppViewModel
import auth.AuthLocalRepo
import cookie.CookieLocalRepo
import coroutine.launch
import feed.FeedViewModel
import feeddomain.IxlaNiaUseCase
import feedusecase.DeleteFeedUseCase
import feedusecase.LikeFeedUseCase
import feedusecase.UnLikeFeedUseCase
import followusecase.RequestFollowProfileUseCase
import profileusecase.DeleteFollowProfileUseCase
import app.profile.follow.GetFeedUrlUseCase
import profileusecase.UnFollowProfileUseCase

class IxlaNiaViewModel(
    val getIxlaNiaUseCase: IxlaNiaUseCase,
    context: Context,
    cookieLocalRepo: CookieLocalRepo,
    val authLocalRepo: AuthLocalRepo,
    val appViewModel: AppViewModel,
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
     * Built once on first access and then reused.
     */
    override val emptyEntities: List<Any> by lazy(EmptyFeedsProvider)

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

    /**
     * Observes the shared delete flow in addition to the base observers; must follow super so base
     * setup runs first.
     */
    override fun startObservers() {
        super.startObservers()
        launch {
            ObserveFeedsCollector(this@IxlaNiaViewModel)()
        }
    }

    /**
     * Returns early once loaded, so repeated calls do not reload; the load runs in a launched
     * coroutine, so this returns before it finishes.
     */
    override suspend fun onRefresh() {
        if (isLoaded) return
        launch {
            InitialFeedsLoader(this@IxlaNiaViewModel)()
        }
    }

}
