/*
 * Loads the public feed for the cached profile through GetPublicFeedsUseCase on top of the shared
 * feed view model. refresh() always requests page 1 and keeps its job in loadJob, while
 * onRefresh() loads currentPage unless already loaded. A feed deletion from the provider
 * dispatches Refresh only while no first-page load runs, so deletions never start a second
 * overlapping load. Entities with viewType "NONE" are hidden, and an empty feed shows one toolbar
 * placeholder.
 */
package app.feed6

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.cookie.CookieLocalRepo
import app.feed.action.Refresh
import app.paging.GetPublicFeedsUseCase
import app.paging.ProfileListParam
import app.prefs2.AuthLocalRepo
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.profile.follow2.RequestFollowProfileUseCase
import app.ui.state.ToolbarState
import feed.AppViewModel
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedViewModel(
  private val getPublicFeedsUseCase: GetPublicFeedsUseCase,
  context: Context,
  cookieLocalRepo: CookieLocalRepo,
  val authLocalRepo: AuthLocalRepo,
  appViewModel: AppViewModel,
  requestFollowProfileUseCase: RequestFollowProfileUseCase,
  deleteFollowProfileUseCase: DeleteFollowRequestAction,
  unFollowProfileUseCase: UnfollowProfileAction,
  likeFeedUseCase: LikeFeedUseCase,
  unLikeFeedUseCase: UnLikeFeedUseCase,
  getFeedUrlUseCase: GetFeedUrlUseCase,
  deleteFeedUseCase: DeleteFeedUseCase
) : app.feed3.FeedViewModel(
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

  private val emptyFeedList: List<ToolbarState> by lazy {
    listOf(ToolbarState(R.string.no_feed_title, true))
  }

  override fun getEmptyPlaceholder(): List<Any> = emptyFeedList

  val loadingState: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

  /**
   * For example, an entity with viewType "NONE" returns false and is left out, while any other
   * value keeps it.
   */
  override fun shouldShowEntity(entity: FeedEntity): Boolean = entity.viewType != "NONE"

  override fun startObservers() {
    super.startObservers()
    viewModelScope.launch {
      provider.feedDeleteFlow.collectLatest {
        // Deletions emitting "NONE" are ignored, and a non-null loadJob means a first-page load is
        // already running.
        if (loadJob == null && it != "NONE") {
          dispatch(Refresh.INSTANCE)
        }
      }
    }
  }

  /** The running load of the first page, while there is one (a feed deletion refreshes only when none runs). */
  private var loadJob: Job? = null

  override fun refresh() {
    // loadJob is cleared in onCompletion, which also runs on failure or cancellation, so deletion
    // refreshes resume afterwards.
    loadJob = viewModelScope.launch {
      // This always requests page 1. Failures are shown as errors, and results go to
      // ResultObserver.
      getPublicFeedsUseCase.invoke(
        ProfileListParam(
          authLocalRepo.cachingProfileId,
          1
        )
      )
        .onEach { }
        .catch { throwable ->
          throwable.printStackTrace()
          showError(throwable)
        }
        .onCompletion { loadJob = null }
        .collect(ResultObserver(this@FeedViewModel))
    }
  }

  /** The refreshed first page (SuccessDataCollector): replaces the list and tells the appended hook it was a refresh. */
  fun updateItems(entities: List<FeedEntity>, isRefreshEvent: Boolean) {
    // feedItems is set first, so it already holds the new page when the hook is called.
    feedItems.value = entities
    onEntitiesAppended(entities, isRefreshEvent)
  }

  override suspend fun onRefresh() {
    // When not yet loaded, the load is launched in viewModelScope and this returns without
    // waiting.
    if (isLoaded) return

    viewModelScope.launch {
      // Unlike refresh(), this asks for currentPage, isn't tracked by loadJob, and sends results
      // to ResultEmitter.
      getPublicFeedsUseCase.invoke(
        ProfileListParam(
          authLocalRepo.cachingProfileId,
          currentPage
        )
      )
        .onEach { }
        .catch { throwable ->
          showError(throwable)
        }
        .onCompletion { }
        .collect(ResultEmitter(this@FeedViewModel, this@FeedViewModel))
    }
  }

}
