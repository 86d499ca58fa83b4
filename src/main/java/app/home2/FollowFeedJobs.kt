package app.home2

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

// The following tab view model's jobs (FollowFeedViewModel).

/** A screen's request to reload the following feed. */
object RefreshIntent

/** Loads page [page] of the following feed: page 1 replaces the list, later pages add to it; an empty page ends the paging (-1). */
class FollowPageLoader(private val page: Int, private val viewModel: FollowFeedViewModel) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.getFollowingFeedUseCase(page).collect { result ->
            if (result is BaseResult.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val feeds = result.data as List<FeedEntity>
                val shown = if (page == 1) emptyList() else viewModel.feedItems.value.orEmpty()
                // The first page reaches the tab while loading shows, so the tab resets its list first (ItemsFlowCollector kind 0).
                if (page == 1) viewModel.showLoading()
                viewModel.feedItems.value = shown + feeds
                viewModel.currentPage = if (feeds.isEmpty()) -1 else page + 1
            }
            viewModel.isRefreshing = false
        }
    }
}

/** Clears the feed and the creators before the first page loads again (ClearStateCoroutine). */
class FirstPageReset(private val viewModel: FollowFeedViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) = (ClearStateCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
}

/** Reloads the following feed from its first page. */
class FollowRefresh(private val viewModel: FollowFeedViewModel) {

    suspend fun run(scope: CoroutineScope) = viewModel.onIdle()
}

/** A follow was accepted: the followed creator leaves the carousel (RemoveCreatorCoroutine). */
typealias FollowAcceptedUpdate = RemoveCreatorCoroutine
