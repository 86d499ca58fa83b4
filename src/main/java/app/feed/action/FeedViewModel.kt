package app.feed.action

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.profile.follow.VisibilityParamsB
import app.profile.follow.VisibilityParamsC
import auth.AuthLocalRepo
import app.viewmodel.BaseViewModel
import cookie.CookieLocalRepo
import q9.CoroutineLauncher
import feed.AppViewModel
import feed.SendViewTime
import feedlist.setFeedFlag
import feedlist.setFollowState
import feedlist.setSensitive
import feeds.DeleteFeedUseCase
import feeds.LikeFeedUseCase
import feeds.UnLikeFeedUseCase
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import request.RequestFollowParams
import request.RequestFollowProfileUseCase

abstract class FeedViewModel(
    open val context: Context,
    open val cookieLocalRepo: CookieLocalRepo,
    authLocalRepo: AuthLocalRepo,
    open val appViewModel: AppViewModel,
    open val requestFollowProfileUseCase: RequestFollowProfileUseCase,
    open val deleteFollowProfileUseCase: DeleteFollowRequestAction,
    open val unFollowProfileUseCase: UnfollowProfileAction,
    open val likeFeedUseCase: LikeFeedUseCase,
    open val unLikeFeedUseCase: UnLikeFeedUseCase,
    private val getFeedUrlUseCase: GetFeedUrlUseCase,
    private val deleteFeedUseCase: DeleteFeedUseCase
) : BaseViewModel(0) {

    var isRefreshing = false

    var isLoaded = false

    /**
     * Unlimited capacity means send never suspends, so sendIntent never waits on a slow handler.
     */
    private val intentChannel = Channel<Any>(capacity = Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each effect to exactly one collector; with several collectors, effects
     * are split between them, not copied.
     */
    private val effectChannel = Channel<Any>(capacity = Channel.BUFFERED)

    val effect = effectChannel.receiveAsFlow()

    var isFirstLoad = true

    var currentPage = 1

    private val stateFlow = MutableStateFlow<List<FeedEntity>?>(null)

    // Feeds that can be shown in the list
    open val stateFlowImpl: Flow<List<FeedEntity>> = stateFlow.filterNotNull().map { feeds ->
        feeds.filterNot { it.isUploading || it.isViolation }
    }

    private val _isLoading = MutableStateFlow(false)

    val isLoading = _isLoading.asStateFlow()

    override fun initialize() {
        CoroutineLauncher.launch(this) {
            // Each intent is handled in its own coroutine
            for (intent in intentChannel) {
                // Intents run concurrently, so a later intent may finish before an earlier one;
                // handlers must not rely on send order.
                launch {
                    onIntent(intent)
                }
            }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.followEvents.collect { handleFollowEntity(it) }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.miviVex.collect { pinFeed(it) }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.unlikedFeeds.collect { removeFeed(it) }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.updatedFeeds.collect { emitFeedUpdate(it) }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.sensitiveFeeds.collect { markSensitiveFeed(it) }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.refreshEvents.collect { refresh() }
        }
    }

    fun loadFeeds() {
        CoroutineLauncher.launch(this) {
            onRefresh()
        }
    }


    private suspend fun likeFeed(id: Int) {
        // Failures are swallowed by catch, so a failed like leaves the list unchanged and reports
        // nothing.
        likeFeedUseCase.invoke(id)
            .onStart { }
            .onCompletion { }
            .catch { }
            .collect { }
    }

    private suspend fun unlikeFeed(id: Int) {
        unLikeFeedUseCase.invoke(id)
            .onStart { }
            .onCompletion { }
            .catch { }
            .collect { }
    }

    protected abstract suspend fun onRefresh()

    abstract suspend fun onIntent(intent: Any)


    protected suspend fun updateFeeds(feeds: List<FeedEntity>) {
        // Replaces the whole list, including hidden uploading or violation feeds.
        stateFlow.emit(feeds)
    }

    protected suspend fun appendFeeds(feeds: List<FeedEntity>) {
        // A null state counts as empty; feeds already present are not deduplicated, so appending
        // the same page twice repeats entries.
        val list = stateFlow.value?.toMutableList() ?: ArrayList()
        list.addAll(feeds)
        stateFlow.emit(list)
    }

    fun markLoaded() {
        isLoaded = true
    }


    private suspend fun requestFollowProfile(profileId: Int, isPublic: Boolean) {
        requestFollowProfileUseCase(RequestFollowParams(profileId, isPublic))
            .onStart { }
            .onCompletion { }
            .catch { }
            .collect { }
    }


    private suspend fun unFollowProfile(profileId: Int, isPublic: Boolean) {
        unFollowProfileUseCase.invoke(VisibilityParamsB(profileId, isPublic))
            .onStart { }
            .onCompletion { }
            .catch { }
            .collect { }
    }

    private suspend fun deleteFollowProfile(profileId: Int, isPublic: Boolean) {
        deleteFollowProfileUseCase.invoke(VisibilityParamsC(profileId, isPublic))
            .onStart { _isLoading.value = true }
            .onCompletion { }
            .catch { _isLoading.value = false }
            .collect { }
    }

    protected open suspend fun handleFollowEntity(followEntity: FollowEntity) {
        val profileId = followEntity.profileId
        val isRequest = followEntity.isRequest
        val isAccept = followEntity.isAccept
        // Updates follow state for every feed in the list that belongs to this profile.
        setFollowState(stateFlow, profileId, isRequest, isAccept)
    }

    fun sendViewEffect(effect: Any) {
        CoroutineLauncher.launch(this) {
            effectChannel.send(effect)
        }
    }

    fun sendIntent(intent: Any) {
        CoroutineLauncher.launch(this) {
            intentChannel.send(intent)
        }
    }

    protected fun pinFeed(id: Int) {
        setFeedFlag(stateFlow, id, true)
    }

    private fun removeFeed(id: Int) {
        setFeedFlag(stateFlow, id, false)
    }

    private fun markSensitiveFeed(id: Int) {
        setSensitive(stateFlow, id)
    }

    /**
     * The index refers to the filtered list that collectors see, not the stored one, so it matches
     * positions in stateFlowImpl; -1 when the state is null or the id is absent.
     */
    protected fun indexOfFeedId(feedId: Int): Int {
        val mutableList = stateFlow.value?.filterNot {
            it.isUploading || it.isViolation
        }
        return mutableList?.indexOfFirst { it.id == feedId } ?: -1
    }

    /**
     * Searches the unfiltered list, so it can return a feed that is not displayed.
     */
    fun findFeedById(feedId: Int): FeedEntity? {
        return stateFlow.value?.find {
            it.id == feedId
        }
    }


    /**
     * No-op by default; GetFeeds and refreshEvents only reload when a subclass overrides this.
     */
    open suspend fun refresh() {
    }

    final override suspend fun handleAction(action: Any) {
        // A non-Intent action throws ClassCastException here.
        action as Intent
        when (action) {
            Intent.GetFeeds -> {
                refresh()
            }

            is Intent.LikeFeed -> {
                likeFeed(action.feedId)
            }

            is Intent.UnLikeFeed -> {
                unlikeFeed(action.feedId)
            }

            is Intent.RequestFollowProfile -> {
                requestFollowProfile(action.profileId, action.isPublic)
            }

            is Intent.UnFollowProfile -> {
                unFollowProfile(action.profileId, action.isPublic)
            }

            is Intent.DeleteFollowRequest -> {
                deleteFollowProfile(action.profileId, action.isPublic)
            }

            is Intent.BlockFeed -> {
                // Blocking shares the flag used for liked feeds: true to block, false to unblock.
                pinFeed(action.feedId)
            }

            is Intent.UnBlockFeed -> {
                removeFeed(action.feedId)
            }

            is Intent.Refresh -> {
                onRefresh()
            }

            is Intent.PrefetchFeedAction -> {
                prefetchFeed(action.entity)
            }
            is Intent.ShowFeedDetailAction -> {
                showFeedDetail(action.entity)
            }

            is Intent.EmitFeedUpdateAction -> {
                emitFeedUpdate(action.entity)
            }
            is Intent.SendViewTimeAction -> {
                // SendViewTime takes its arguments by position, so their order must follow its
                // parameter list.
                val sendTime = action.run {
                    SendViewTime(
                        activePage, entity.profile.id, entity.id, viewTime, entity.videoRunningTime, sourceTag, entity.isVoteMode
                    )
                }
                appViewModel.sendViewTime(sendTime)
            }
            is Intent.ViewSensitiveFeed -> {
                markSensitiveFeed(action.feedId)
            }
        }
    }

    private fun prefetchFeed(entity: FeedEntity) {
        viewModelScope.launch {
            appViewModel.prefetchFeed(entity)
        }
    }


    private fun showFeedDetail(entity: FeedEntity) {
        // Each URL the use case emits becomes a separate view effect.
        CoroutineLauncher.launchImmediate(this) {
            getFeedUrlUseCase.invoke(entity.id).collect { sendViewEffect(it) }
        }
    }

    private fun emitFeedUpdate(entity: FeedEntity) {
        CoroutineLauncher.launch(this) {
            // Does nothing when no feeds are loaded yet; otherwise the entry with the same id is
            // replaced and the order is kept. Feeds without a match are left unchanged.
            stateFlow.value?.let { feeds ->
                stateFlow.emit(feeds.map { if (it.id == entity.id) entity else it })
            }
        }
    }

}
