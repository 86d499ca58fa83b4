package app.hashtag.grid

import android.content.Context
import app.feed.action.FeedViewModel
import app.feed.action.GetFeeds
import app.paging.GetFeedsByHashTagId
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.search.browser.ErrorLogLambda
import app.prefs2.AuthLocalRepo
import contract.LoadIntent
import app.cookie.CookieLocalRepo
import q9.CoroutineLauncher
import feed.AppViewModel
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.profile.follow2.RequestFollowProfileUseCase
import brireria.fetch.FeedHashtagCollector
import brireria.fetch.FeedHashtagNameCollector
import io.ixteto.core.data.model.HashTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.login.phone.ProfileFlowOperator
import ui.videogrid.adapter.EmptyStateItem
import ui.videogrid.adapter.HashTagFeedGridAdapter
import ui.videogrid.adapter.HashTagHeaderItem
import ui.videogrid.adapter.HashTagVideoListUpdater
import ui.videogrid.adapter.LoadingStateItem
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.collectLatest

class HashTagViewModel(
    context: Context,
    val getHashTagByIdUseCase: FeedHashtagCollector,
    val getHashTagByNameUseCase: FeedHashtagNameCollector,
    val getFeedsByHashTagId: GetFeedsByHashTagId,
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
     * Zero means no id is known yet; onIntent then falls back to looking the tag up by
     * hashTagName.
     */
    var hashTagId: Int = 0
    var hashTag: HashTag? = null
    var hashTagName: String = ""
    /**
     * Header list, seeded from the updater's initial items so collectors get a value before any
     * load.
     */
    val feedsMutableFlow = MutableStateFlow<List<HashTagHeaderItem>>(HashTagVideoListUpdater.initialItems())
    val headerStateFlow = feedsMutableFlow.asStateFlow()
    val itemsMutableFlow = MutableStateFlow(HashTagFeedGridAdapter.initialItems())
    val itemFlow = itemsMutableFlow.asStateFlow()
    /**
     * Starts as loading; only emitIdleStatus replaces it with the empty state.
     */
    val statusMutableFlow = MutableStateFlow<List<Any>>(listOf(LoadingStateItem))
    val statusFlow = statusMutableFlow.asStateFlow()

    override suspend fun onIntent(intent: Any) {
        // An id takes priority over a name: with both set, only the id path runs and the name
        // lookup is skipped.
        if (intent is LoadIntent && hashTagId != 0) {
            CoroutineLauncher.launch(this) { CountFlowCollector(this@HashTagViewModel).collect() }
            dispatch(GetFeeds.INSTANCE)
        } else if (intent is LoadIntent && !hashTagName.isBlank()) {
            CoroutineLauncher.launch(this) {
                val hashTagFlow = getHashTagByNameUseCase.execute(hashTagName)
                hashTagFlow
                    .onStart { }
                    .catch { ErrorCallbackRef(this@HashTagViewModel, 0)(it) }
                    .onCompletion(ProfileFlowOperator(25, null)).collect(HashTagSuccessCollector(this@HashTagViewModel))
            }
        }
    }

    /**
     * Resets paging to the first page and clears isLoaded before reloading, so onRefresh is not
     * blocked by a finished earlier load.
     */
    override suspend fun onIdle() {
        currentPage = 1
        isLoaded = false
        isRefreshing = true
        sendIntent(LoadIntent)
    }

    override fun startObservers() {
        super.startObservers()
        CoroutineLauncher.launch(this) {
            feeds.collectLatest(::updateItemAdapter)
        }
        // The first load is requested only after the feeds observer is attached, so the first
        // result reaches the item adapter.
        sendIntent(LoadIntent)
    }

    override suspend fun onRefresh() {
        // Once isLoaded is set, further refresh calls do nothing until onIdle clears it.
        if (isLoaded) return
        CoroutineLauncher.launch(this) { with(VideoFeedCollector(this@HashTagViewModel)) { collect() } }
    }

    /** GetFeeds (the load by id) and the app's refresh events load the next page of videos. */
    override fun refresh() = loadFeeds()

    private fun updateItemAdapter(items: List<*>) {
        CoroutineLauncher.start(this) {
            itemsMutableFlow.emit(HashTagFeedGridAdapter.toItems(items))
            // An empty result also clears the feed list and shows the empty-state item instead of
            // the loading item.
            if (items.isEmpty()) emitIdleStatus()
        }
    }

    // Clears the feed list and switches the status list to the empty state.
    internal suspend fun emitIdleStatus() {
        updateFeeds(emptyList())
        statusMutableFlow.value = listOf(EmptyStateItem)
    }

    /** 1 while a pull to refresh reloads the grid (its cells stay, no loading cell is shown), else 0. */
    val loadState: Int
        get() = if (isRefreshing) 1 else 0

    // The hashtag, its paging and its use cases under the names the grid's collectors read.
    val currentPage2: Int get() = hashTagId
    var pageNo: Int
        get() = currentPage
        set(value) { currentPage = value }
    val depHashTagByIdUseCase get() = getHashTagByIdUseCase
    val depFeedsByHashTagIdUseCase get() = getFeedsByHashTagId

    // The hashtag, its load and its cells under the names the screen reads.
    var hashtagId: Int
        get() = hashTagId
        set(value) { hashTagId = value }
    var hashtagName: String
        get() = hashTagName
        set(value) { hashTagName = value }
    val state get() = itemFlow
    val event get() = effect

    /**
     * The screen's start starts the view model (its observers send the first load); a pull to refresh loads the
     * hashtag and the first page of its videos again.
     */
    fun initialize() {
        if (started.get()) CoroutineLauncher.launch(this) { onIdle() } else start()
    }

    /** The index among the loaded videos of the tapped cell's video (the cells report its id), or -1. */
    fun getVideoIndex(feedId: Int): Int = indexOfFeedId(feedId)

    /** The video at the grid's [position], if that cell holds one. */
    fun getFeed(position: Int): io.ixteto.core.data.model.feed.FeedEntity? =
        (itemFlow.value.getOrNull(position) as? ui.videogrid.adapter.FeedEntityItem)?.entity

    /** The loaded videos (the grid's cells are built from them). */
    val feeds get() = stateFlowImpl
}
