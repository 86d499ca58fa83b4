package app.feed6

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.ixteto.core.data.model.BaseResult
import io.ixteto.th.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FeedViewModel(
  private val getPublicFeedsUseCase: GetPublicFeedsUseCase,
  context: Context,
  cookieLocalRepo: CookieLocalRepo,
  authLocalRepo: AuthLocalRepo,
  private val appViewModel: AppViewModel,
  requestFollowProfileUseCase: RequestFollowProfileUseCase,
  deleteFollowProfileUseCase: DeleteFollowRequestUseCase,
  unFollowProfileUseCase: UnFollowProfileUseCase,
  likeFeedUseCase: LikeFeedUseCase,
  unLikeFeedUseCase: UnLikeFeedUseCase,
  getFeedUrlUseCase: GetFeedUrlUseCase,
  deleteFeedUseCase: DeleteFeedUseCase
) : FeedPresenter(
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

  override val emptyFeedList: List<ToolbarState> by lazy {
    listOf(ToolbarState(R.string.no_feed_title, true))
  }

  /**
   * The MutableStateFlow is not kept anywhere, so this always stays false.
   */
  val loadingState: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

  /**
   * Items whose view type is "NONE" are treated as unsupported.
   */
  override fun String.isSupportedViewType(): Boolean = this != "NONE"

  override fun onLoadStart() {

  }

  override fun startObservers() {
    super.startObservers()
    viewModelScope.launch {
      appViewModel.currentScreenId.collectLatest {
        // A refresh is dispatched only while no load job exists and the current screen id is not
        // "NONE". This avoids overlapping loads when the screen id changes.
        if (loadJob == null && it != "NONE") {
          dispatch(Refresh)
        }
      }
    }
  }

  override fun refreshFeed() {
    viewModelScope.launch {
      // This always requests page 1. Failures are only printed, and results go to
      // FeedCollectedObserver.
      getPublicFeedsUseCase(
        ProfileListParam(
          cachingProfileId,
          1
        )
      )
        .onEach { }
        .catch { throwable ->
          throwable.printStackTrace()
        }
        .onCompletion { }
        .collect(FeedCollectedObserver(this@FeedViewModel))
    }
  }

  override suspend fun onRefresh() {
    // Once the feed is loaded, further refreshes do nothing.
    if (isLoaded) return

    viewModelScope.launch {
      getPublicFeedsUseCase(
        ProfileListParam(
          cachingProfileId,
          currentPage
        )
      )
        .onEach {
          // Each emission, success or not, marks loading complete before the result is handled.
          onLoadingStateChange(LoadComplete)
        }
        .catch { throwable ->
          onLoadingStateChange(errorLoadingState(throwable))
        }
        .onCompletion { }
        .collect { result ->
          if (result is BaseResult.Success) {
            // onRefreshSuccess runs in its own coroutine, so the collector does not wait for it.
            viewModelScope.launch {
              @Suppress("UNCHECKED_CAST")
              onRefreshSuccess(entities = result.data as List<Feed>)
            }
          }
        }
    }
  }

}
