package app.feed3

import android.content.Context
import app.feed.action.GetFeeds
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.prefs2.AuthLocalRepo
import app.cookie.CookieLocalRepo
import feed.AppViewModel
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.profile.follow2.RequestFollowProfileUseCase
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.util2.launchCoroutine
import launcher.launchInBackground

// ============================================================================
// BASE FEED VIEW MODEL
// ============================================================================

abstract class FeedViewModel(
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
    deleteFeedUseCase: DeleteFeedUseCase
) : app.feed.action.FeedViewModel(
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
    protected val preferenceHelper: AuthLocalRepo = authLocalRepo
    protected val provider: AppViewModel = appViewModel

    /** The account store, under the name the tabs' loaders use. */
    val authRepo: AuthLocalRepo get() = preferenceHelper

    /**
     * Starts with the mapper's initial items rather than an empty list, so the first frame shows
     * them.
     */
    private val _listItems = MutableStateFlow<List<Any>>(FeedItemMapper.initialItems())
    val listItems: StateFlow<List<Any>> = _listItems.asStateFlow()

    private val _loadMore = MutableStateFlow<List<Any>>(emptyList())
    val loadMore: StateFlow<List<Any>> = _loadMore.asStateFlow()

    private val _showEmptyView = MutableStateFlow<List<Any>>(emptyList())
    val showEmptyView: StateFlow<List<Any>> = _showEmptyView.asStateFlow()

    private val _scrollToTop = MutableStateFlow(false)

    /** Whether the grid is asked back to its top; the screen clears the request once it has scrolled (RefreshFlagCollector). */
    val scrollToTop: StateFlow<Boolean> = _scrollToTop.asStateFlow()

    private val _refreshingState = MutableStateFlow(false)
    val refreshingState: StateFlow<Boolean> = _refreshingState.asStateFlow()

    /**
     * Final so subclasses cannot change how loading and load-more events update shared state.
     */
    final override suspend fun onIntent(event: PlayerQualifier) {
        when (event) {
            is LoadingStarted -> _refreshingState.value = true
            is LoadingFinished -> _refreshingState.value = false
            // A finished upload asks the grid back to its top; the screen clears the request once it
            // has scrolled.
            is KeepScrollToTop -> _scrollToTop.value = true
            is ClearScrollToTop -> _scrollToTop.value = false
            // The tab is shown again: the loaded feeds are filtered again (as after LoadMore).
            is RemoveItemByPredicate -> onIntent(LoadMore)
            is LoadMore ->
                launchInBackground(this) {
                    // Does nothing until entities have been loaded.
                    val feeds = feedEntities.value ?: return@launchInBackground
                    // When every entity already passes the filter there is nothing to drop, so the
                    // list is left alone.
                    if (feeds.all { shouldShowEntity(entity = it) }) return@launchInBackground

                    val filteredFeeds = feeds.filter {
                        shouldShowEntity(it)
                    }

                    updateFeeds(filteredFeeds)

                    // Once filtering removes everything, the placeholder takes the place of a
                    // blank list.
                    if (filteredFeeds.isEmpty()) {
                        _showEmptyView.value = getEmptyPlaceholder()
                    }
                }
        }
    }

    /**
     * Reset before dispatching so the request is treated as page 1 and replaces the list instead
     * of appending.
     */
    override suspend fun onRefresh() {
        // Reset pagination state
        currentPage = 1
        isLoaded = false
        _loadingState.value = true

        // Load data
        dispatch(GetFeeds.INSTANCE)
    }

    // ========================================================================
    // ABSTRACT METHODS - Must be implemented by subclasses
    // ========================================================================

    /**
     * Determine if an entity should be shown
     * @return true if entity should be displayed, false to filter it out
     */
    open fun shouldShowEntity(entity: FeedEntity): Boolean = entity.viewType.isSupportedViewType()

    /**
     * Get placeholder items to show when empty
     */
    open fun getEmptyPlaceholder(): List<Any> = emptyEntities

    // The same two choices under the names other tabs override: a feed is shown when its view type
    // is supported, and the placeholder rows of an empty tab.
    open fun String.isSupportedViewType(): Boolean = true

    open val emptyEntities: List<Any> get() = emptyList()

    /** Reloads the tab from its first page. */
    open fun refreshFeed() {
        launchCoroutine(this) { onRefresh() }
    }

    /**
     * Called before loaded entities are mapped to adapter items
     * Subclasses can hook in here
     */
    open suspend fun onLoadStart() {
    }

    /**
     * Called after the entities of the first page were applied
     * @param entities List of entities that were applied
     */
    open fun onEntitiesAppended(
        entities: List<FeedEntity>,
        isRefreshEvent: Boolean
    ) {
    }

    /**
     * Updates the empty view and load more state after entities were loaded
     */
    fun onEntitiesLoaded(entities: List<FeedEntity>) {
        // Handle empty state
        when {
            // Empty results show the placeholder only on page 1; an empty later page just ends
            // paging.
            entities.isEmpty() && currentPage == 1 ->
                _showEmptyView.value = getEmptyPlaceholder()

            else ->
                _showEmptyView.value = emptyList()
        }

        // Handle load more visibility
        when {
            // The load-more row is cleared on page 1 and shows listOf(false) on later pages.
            currentPage == 1 ->
                _loadMore.value = emptyList()

            else ->
                _loadMore.value = listOf(false)
        }

        // Cleared before the effect is sent, so observers of the effect see that loading has
        // finished.
        _loadingState.value = false
        sendEffect(FeedRepository)
    }

    /**
     * Marks the last page when fewer than 30 entities arrived, otherwise moves to the next page
     */
    fun onPageAppended(entities: List<FeedEntity>) {
        // A page with fewer than 30 items is the last one. For example, 30 items moves page 2 to
        // 3, while 12 marks the feed as loaded and keeps page 2.
        isLoaded = entities.size < 30

        if (!isLoaded) currentPage++
    }

    /**
     * Called when an error occurs
     */
    fun showError(error: Throwable) {
        // Stops loading and reports the error before the UI is touched, so the spinner ends even
        // when page 1 is cleared.
        launchCoroutine(this) {
            _loadingState.value = false
            sendEffect(FeedRepository)
            handleException(error)
            sendEffect(ErrorHandled)

            // Clear UI on first page error
            if (currentPage == 1) {
                _showEmptyView.value = getEmptyPlaceholder()
                _listItems.emit(emptyList())
                updateFeeds(emptyList())
            }
        }
    }

    /**
     * Shows the load more indicator after the first page
     */
    fun notifyLoadingMore() {
        when {
            // Page 1 has its own refresh indicator, so the load-more row is shown only on later
            // pages.
            currentPage != 1 -> _loadMore.value = listOf(true)
        }
    }

    // ========================================================================
    // INITIALIZATION
    // ========================================================================

    override fun startObservers() {
        super.startObservers()

        // collectLatest cancels work for an older list when a new one arrives; the mapping itself
        // runs on a background dispatcher.
        launchCoroutine(this) {
            feedEntities
                .filterNotNull()
                .collectLatest { entities ->
                    withContext(Dispatchers.Default) {
                        // The hook runs before filtering, so a subclass can prepare the state that
                        // shouldShowEntity reads.
                        onLoadStart()

                        // Filter entities based on subclass criteria
                        val filteredEntities = entities.filter { entity ->
                            shouldShowEntity(entity)
                        }

                        // Map to UI items
                        val items = FeedItemMapper.mapToItems(filteredEntities)

                        // Emit to UI
                        _listItems.emit(items)

                        // Handle empty state
                        if (entities.isEmpty()) {
                            // Tests the unfiltered list, so entities that are all filtered out do
                            // not show the placeholder here.
                            _showEmptyView.value = getEmptyPlaceholder()
                        }
                    }
                }
        }

        // Collect common app events
        launchCoroutine(this) {
            // An ActionCenter event reloads the feed; all other events are ignored.
            provider.effectFlow.collect { event ->
                when (event) {
                    is ActionCenter ->
                        dispatch(GetFeeds.INSTANCE)
                }
            }
        }

        // Load initial data
        dispatch(GetFeeds.INSTANCE)
    }

    /** The loaded feeds, as the profile tabs' loaders name them. */
    val feedEntities get() = feedItems
}
