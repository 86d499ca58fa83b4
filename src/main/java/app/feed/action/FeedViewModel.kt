/*
 * Base view model for feed lists. It keeps the loaded feeds in `feedItems`, hides uploading and
 * violation items for display, and routes the shared feed actions through the final
 * `handleAction`; any other action goes to the subclass's `onIntent`. `onStart` runs
 * `startObservers`, which drains `_intentFlow` and collects the `appViewModel` event flows. Those
 * collectors patch `feedItems` by feed or profile id, so feeds changed on other screens show here
 * too. One-off results travel to the screen through `_effectFlow` as `effect`.
 */
package app.feed.action

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.profile.follow.VisibilityParamsB
import app.profile.follow.VisibilityParamsC
import app.prefs2.AuthLocalRepo
import app.viewmodel.BaseViewModel
import app.cookie.CookieLocalRepo
import q9.CoroutineLauncher
import feed.AppViewModel
import feed.SendViewTime
import feedlist.setFeedFlag
import feedlist.setFollowState
import feedlist.setSensitive
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.profile.follow2.RequestFollowParams
import app.profile.follow2.RequestFollowProfileUseCase

/**
 * Subclasses must implement `onIntent` and can override `onIdle`, `onRefresh`, `refresh` and
 * `handleFollowEntity` to supply loading and follow behaviour.
 */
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
    val getFeedUrlUseCase: GetFeedUrlUseCase,
    val deleteFeedUseCase: DeleteFeedUseCase
) : BaseViewModel<Any>(0) {

    var isRefreshing = false

    /**
     * Set only by `markLoaded`; nothing here sets it back to false.
     */
    var isLoaded = false

    /**
     * Unlimited capacity means send never suspends, so a sender never waits on a slow handler.
     */
    val _intentFlow = Channel<Any>(capacity = Channel.UNLIMITED)

    /**
     * `send` on a buffered channel suspends once the buffer is full, so `sendViewEffect` sends
     * from a launched coroutine and its caller never waits.
     */
    val _effectFlow = Channel<Any>(capacity = Channel.BUFFERED)

    /**
     * A channel flow hands each effect to only one collector; effects sent while nothing collects
     * wait in the buffer.
     */
    val effect = _effectFlow.receiveAsFlow()

    var isFirstLoad = true

    /**
     * Starts at 1 and is also read and written through `page`.
     */
    var currentPage = 1

    /** [currentPage] under the name the other profile's loaders use. */
    var page: Int
        get() = currentPage
        set(value) { currentPage = value }

    @JvmField
    val feedItems = MutableStateFlow<List<FeedEntity>?>(null)

    // Feeds that can be shown in the list
    open val stateFlowImpl: Flow<List<FeedEntity>> = feedItems.filterNotNull().map { feeds ->
        feeds.filterNot { it.isUploading || it.isViolation }
    }

    private val _isLoading = MutableStateFlow(false)

    val isLoading = _isLoading.asStateFlow()

    /**
     * Returns the same `MutableStateFlow` as `_isLoading`, so writes through it show up in
     * `isLoading` and `loading`.
     */
    val _loadingState: MutableStateFlow<Boolean> get() = _isLoading

    /** [isLoading] under the name the video list's collectors read it by. */
    val loading: StateFlow<Boolean> get() = isLoading

    /** The screen's state as a flow (the feeds that can be shown; a list may hand out another). */
    open fun getStateFlow(): Flow<*> = stateFlowImpl

    /** The feeds that can be shown ([stateFlowImpl]), as the video list's state collector asks for them. */
    fun stateFlow(): Flow<List<FeedEntity>> = stateFlowImpl

    fun showLoading() {
        _isLoading.value = true
    }

    fun hideLoading() {
        _isLoading.value = false
    }

    override fun onStart() = startObservers()

    /**
     * Each call launches a fresh set of collectors, and they run until the view model's scope
     * ends.
     */
    open fun startObservers() {
        // The `for` loop suspends until the next intent arrives. Drained intents go straight to
        // `onIntent`, not through `handleAction`.
        CoroutineLauncher.launch(this) {
            // Each intent is handled in its own coroutine
            for (intent in _intentFlow) {
                // Each intent runs in its own child coroutine, so a slow `onIntent` does not hold
                // back the next one and intents may finish out of order.
                launch {
                    onIntent(intent)
                }
            }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.followEvents.collect { handleFollowEntity(it) }
        }
        CoroutineLauncher.launch(this) {
            // Each id from `miviVex` sets that feed's flag to true through `pinFeed`.
            appViewModel.miviVex.collect { pinFeed(it) }
        }
        CoroutineLauncher.launch(this) {
            // Each id from `unlikedFeeds` sets that feed's flag to false; `removeFeed` does not
            // drop the item from the list.
            appViewModel.unlikedFeeds.collect { removeFeed(it) }
        }
        CoroutineLauncher.launch(this) {
            // Swaps in the updated feed wherever its id appears in the list.
            appViewModel.updatedFeeds.collect { emitFeedUpdate(it) }
        }
        CoroutineLauncher.launch(this) {
            appViewModel.sensitiveFeeds.collect { markSensitiveFeed(it) }
        }
        CoroutineLauncher.launch(this) {
            // Reaches `refresh`, which does nothing here unless a subclass overrides it.
            appViewModel.refreshEvents.collect { refresh() }
        }
        // Likes, reply counts, deletions and the sensitive feed option from other screens.
        CoroutineLauncher.launch(this) { SecondStateObserver(this@FeedViewModel).observe() }
        CoroutineLauncher.launch(this) { ThirdStateObserver(this@FeedViewModel).observe() }
        CoroutineLauncher.launch(this) { FifthStateObserver(this@FeedViewModel).observe() }
        CoroutineLauncher.launch(this) { DialogEventObserver(this@FeedViewModel).observe() }
    }

    /**
     * `onRefresh` defaults to `onIdle`, which is empty, so nothing loads unless a subclass
     * overrides one of them.
     */
    fun loadFeeds() {
        CoroutineLauncher.launch(this) {
            onRefresh()
        }
    }


    /**
     * Collecting the flow runs the request. The emitted values are discarded, and `catch` keeps
     * any error from reaching `handleAction`.
     */
    private suspend fun likeFeed(id: Int) {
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

    protected open suspend fun onRefresh() = onIdle()

    /** A reload from the first page; the lists that page override it. */
    open suspend fun onIdle() {}

    /** Sends a feed action (or a screen's intent) to handleAction. */
    fun dispatch(action: Any?) = sendIntent(action)

    /** [dispatch] under the name the video list screens send their actions by. */
    fun handle(action: Any?) = dispatch(action)

    /** The S3 cookie store whose signed cookie the feed's player sends with its requests. */
    val cookieRepository: CookieLocalRepo
        get() = cookieLocalRepo

    val cookieRepo: CookieLocalRepo
        get() = cookieLocalRepo

    /** The first item of the recommended feed reports one impression, once per view model. */
    var isFirstImpression = true

    /**
     * Receives every intent drained from `_intentFlow` and every action that `handleAction` does
     * not match.
     */
    abstract suspend fun onIntent(intent: Any)


    /**
     * Replaces the whole list; `StateFlow` skips the emission when the new list equals the current
     * one.
     */
    suspend fun updateFeeds(feeds: List<FeedEntity>) {
        feedItems.emit(feeds)
    }

    /**
     * Copies the current list, or starts empty when it is null, then emits a new list. For
     * example, [A, B] plus [C] gives [A, B, C], and null plus [C] gives [C]. Appending nothing
     * yields an equal list, so collectors see no emission.
     */
    suspend fun appendFeeds(feeds: List<FeedEntity>) {
        val list = feedItems.value?.toMutableList() ?: ArrayList()
        list.addAll(feeds)
        feedItems.emit(list)
    }

    fun markLoaded() {
        isLoaded = true
    }


    /**
     * The result is not used here; `followEvents` is the path that changes follow state in
     * `feedItems`.
     */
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

    /**
     * This is the only follow call that drives the loading flag. `onCompletion` runs on success,
     * error or cancellation, so the flag is always cleared.
     */
    private suspend fun deleteFollowProfile(profileId: Int, isPublic: Boolean) {
        deleteFollowProfileUseCase.invoke(VisibilityParamsC(profileId, isPublic))
            .onStart { _isLoading.value = true }
            .onCompletion { _isLoading.value = false }
            .catch { }
            .collect { }
    }

    /**
     * Passes the profile id and the request and accept flags to `setFollowState`, which updates
     * `feedItems`.
     */
    protected open suspend fun handleFollowEntity(followEntity: FollowEntity) {
        val profileId = followEntity.profileId
        val isRequest = followEntity.isRequest
        val isAccept = followEntity.isAccept
        setFollowState(feedItems, profileId, isRequest, isAccept)
    }

    fun postEvent(event: Any) = sendViewEffect(event)

    fun postError(error: Throwable) = handleException(error)

    /** A failed feed request: the vote and winner errors get their events, the others are shown. */
    fun handleFeedError(error: Throwable) = ErrorHandler(0, this).handle(error)

    /**
     * Every effect gets its own launched coroutine.
     */
    fun sendViewEffect(effect: Any) {
        CoroutineLauncher.launch(this) {
            _effectFlow.send(effect)
        }
    }

    /**
     * `BlockFeed` and `miviVex` ids both land here with the flag true; `removeFeed` sets the same
     * flag false.
     */
    protected fun pinFeed(id: Int) {
        setFeedFlag(feedItems, id, true)
    }

    private fun removeFeed(id: Int) {
        setFeedFlag(feedItems, id, false)
    }

    private fun markSensitiveFeed(id: Int) {
        setSensitive(feedItems, id)
    }

    /**
     * The index is taken in the filtered list that `stateFlowImpl` shows, not in `feedItems`. For
     * example, with [A uploading, B, C], C's id gives 1, not 2. It returns -1 when the id is
     * absent or nothing is loaded.
     */
    fun indexOfFeedId(feedId: Int): Int {
        val mutableList = feedItems.value?.filterNot {
            it.isUploading || it.isViolation
        }
        return mutableList?.indexOfFirst { it.id == feedId } ?: -1
    }

    /**
     * Searches the unfiltered list, so it can return uploading or violation items that the screen
     * does not show.
     */
    fun findFeedById(feedId: Int): FeedEntity? {
        return feedItems.value?.find {
            it.id == feedId
        }
    }


    /**
     * Empty here; `GetFeeds` and `refreshEvents` reach it, while `Refresh` goes to `onRefresh`
     * instead.
     */
    override fun refresh() {
    }

    /**
     * Being final, it keeps the shared routing the same in every subclass.
     */
    final override suspend fun handleAction(action: Any) {
        // The feed actions every feed list shares; any other intent is the subclass's.
        when (action) {
            is GetFeeds -> {
                refresh()
            }

            is LikeFeed -> {
                likeFeed(action.feedId)
            }

            is UnLikeFeed -> {
                unlikeFeed(action.feedId)
            }

            is RequestFollowProfile -> {
                requestFollowProfile(action.profileId, action.isPublic)
            }

            is UnFollowProfile -> {
                unFollowProfile(action.profileId, action.isPublic)
            }

            is DeleteFollowRequest -> {
                deleteFollowProfile(action.profileId, action.isPublic)
            }

            is BlockFeed -> {
                pinFeed(action.feedId)
            }

            is UnBlockFeed -> {
                removeFeed(action.feedId)
            }

            is Refresh -> {
                onRefresh()
            }

            is PrefetchFeedAction -> {
                prefetchFeed(action.entity)
            }
            is ShowFeedDetailAction -> {
                showFeedDetail(action.entity)
            }

            is EmitFeedUpdateAction -> {
                emitFeedUpdate(action.entity)
            }
            is SendFeedViewTime -> {
                // Inside `run`, the action is the receiver, so `feed`, `viewTime` and
                // `viewTabType` are read from the action.
                val sendTime = action.run {
                    SendViewTime(
                        page, feed.profile.id, feed.id, viewTime, feed.videoRunningTime, viewTabType, feed.isVoteMode
                    )
                }
                appViewModel.sendViewTime(sendTime)
            }
            is ViewSensitiveFeed -> {
                markSensitiveFeed(action.feedId)
            }

            is DeleteFeed -> FeedLoader(this, action.feedEntity).load()

            is DownloadFeed -> downloadVideo(action.feedEntity, this)

            is ShareFeed -> loadFeed(this, action.feedEntity)

            else -> onIntent(action)
        }
    }

    /**
     * Uses `viewModelScope` directly, so the prefetch is cancelled when the view model is cleared.
     */
    private fun prefetchFeed(entity: FeedEntity) {
        viewModelScope.launch {
            appViewModel.prefetchFeed(entity)
        }
    }


    /**
     * Each URL value emitted for the feed's id, converted to a string, is passed on as a view
     * effect.
     */
    private fun showFeedDetail(entity: FeedEntity) {
        CoroutineLauncher.launchImmediate(this) {
            getFeedUrlUseCase.invoke(entity.id.toString()).collect { sendViewEffect(it) }
        }
    }

    /**
     * Replaces every item whose id matches the entity and keeps the rest. For example, [A(1),
     * B(2)] with an entity of id 2 gives [A, entity]. If nothing matches, the list is equal and is
     * not re-emitted; if nothing is loaded, nothing happens.
     */
    private fun emitFeedUpdate(entity: FeedEntity) {
        CoroutineLauncher.launch(this) {
            feedItems.value?.let { feeds ->
                feedItems.emit(feeds.map { if (it.id == entity.id) entity else it })
            }
        }
    }

}
