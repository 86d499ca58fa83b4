/*
 * Feed view model that only shows liked entities: onRefresh pages liked feeds for the cached
 * profile and passes each result to ResultCollector. refreshFlag is shared state. startObservers
 * raises it whenever appViewModel.loadingState emits a pair whose second value is true, and onIdle
 * lowers it after the base idle handling. The fragment collects it as refreshFlow with
 * RefreshOnFlagCoroutine.
 */
package app.mivivex

import android.content.Context
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.cookie.CookieLocalRepo
import q9.CoroutineLauncher
import app.pages.ErrorDispatchHandler
import app.feed3.FeedViewModel
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.flow.FlowHelpers
import app.profile.follow2.RequestFollowProfileUseCase
import app.paging.LikedFeedFlow as GetMiviVexUseCase
import app.paging.ProfilePageParam
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.ui.state.ToolbarState
import feed.AppViewModel
import feed.FlowCompletionAction
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class MiviVexViewModel(
    private val getLoveFeedsUseCase: GetMiviVexUseCase, context: Context, cookieLocalRepo: CookieLocalRepo,
    val authLocalRepo: AuthLocalRepo,
    override val appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    unFollowProfileUseCase: UnfollowProfileAction,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase: GetFeedUrlUseCase,
    deleteFeedUseCase: DeleteFeedUseCase,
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
     * Backing state for refreshFlow. Because it is a StateFlow, emitting the value it already
     * holds does not notify collectors again.
     */
    private val refreshFlag = MutableStateFlow(false)
    val refreshFlow = refreshFlag.asStateFlow()
    private val emptyState by lazy(EmptyMiviVexProvider)

    override suspend fun onIdle() {
        super.onIdle()
        refreshFlag.emit(false)
    }

    override fun getEmptyPlaceholder(): List<ToolbarState> = emptyState

    /**
     * Filter applied to each entity: only those with isLike true pass.
     */
    override fun shouldShowEntity(entity: FeedEntity): Boolean {
        return entity.isLike
    }

    override fun startObservers() {
        super.startObservers()
        CoroutineLauncher.launch(this) {
            FlowHelpers.collectEach(appViewModel.loadingState) {
                if (it.second) {
                    refreshFlag.emit(true)
                }
            }
        }
    }

    override suspend fun onRefresh() {
        // Once isLoaded is true, no further page request is made.
        if (isLoaded)
            return
        CoroutineLauncher.launch(this) {
            // The chain runs OnRefreshCoroutine on start and FlowCompletionAction on completion,
            // and hands each emitted value to ResultCollector. Because catch sits after both, it
            // also routes their exceptions, not only the source's, to ErrorDispatchHandler.
            getLoveFeedsUseCase.execute(
                ProfilePageParam((authRepo as AuthLocalRepoImpl).cachingProfileId, currentPage)
            ).onStart(OnRefreshCoroutine(this@MiviVexViewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
                .onCompletion(FlowCompletionAction(null, this@MiviVexViewModel, 25))
                .catch(ErrorDispatchHandler(6, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
                .collect(ResultCollector(this@MiviVexViewModel, this@MiviVexViewModel))
        }
    }
}
