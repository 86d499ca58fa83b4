/*
 * Hosts the public feed screen on BaseFeedFragment, supplying its navigator, view model and scope
 * module, reporting profile unfollows, and mirroring the view model's loading flag in the progress
 * UI.
 */
package app.feed6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import feed.BaseFeedFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeedFragment : BaseFeedFragment() {
  @get:JvmName("navigatorValue")
  private val navigator by scopeInjects<NavigatorImpl>()
  @get:JvmName("feedViewModelValue")
  val feedViewModel: FeedViewModel by scopePresenters()
  override fun getNavigator(): Navigator = navigator
  override fun getFeedViewModel(): FeedViewModel = feedViewModel
  /**
   * Built once on first use from this fragment's scopeId, so each fragment instance gets its own
   * module.
   */
  private val module: org.koin.core.module.Module by lazy { feedTabModule(scopeId) }
  override fun getModuleBuilder(): org.koin.core.module.Module = module

  override fun onProfileUnfollow(profileId: Int) {
    // A negative index means no loaded item matched; the unfollow event below is still sent then.
    val viewHolderIndex = feedViewModel.indexOfFeedId(profileId)
    if (viewHolderIndex >= 0) {
      setBookmarkingProfile(viewHolderIndex, this, scopeId, scopeId)
    }
    sendProfileUnfollow(ProfileUnfollowEvent(feedViewModel.authLocalRepo.cachingProfileId, profileId, 0))
  }

  companion object {
    const val DEFAULT_PAGE: Int = 0
  }

  override fun setupObservers() {
    super.setupObservers()
    lifecycleScope.launch {
      // Collection restarts whenever the lifecycle returns to CREATED; true shows progress, false
      // hides all views.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
          feedViewModel.loadingState.collectLatest { isLoading ->
            if (isLoading) showProgress() else hideAllView()
          }
        }
      }
    }
  }

}
