package app.gallery.data

import app.feed.action2.HideRefresh
import ui.videogrid.adapter.SoundLoading
import io.ixteto.core.data.model.feed.FeedEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Applies a loaded page of feeds and advances the page counter while more pages may follow.
 */
internal suspend fun SoundPlayerViewModel.playlistPaginationTask(items: List<FeedEntity>) {
    // Only an empty first page means no feeds; an empty later page just ends paging.
    if (items.isEmpty() && currentPage == 1) {
        // when empty & first page
        showEmptyState()
    } else {
        statusState.value = listOf(SoundLoading)
    }

    isRefreshing = false
    sendEffect(HideRefresh.INSTANCE)
    loadFeeds()
    if (currentPage == 1) {
        // Page 1 replaces the list; later pages are appended.
        updateFeeds(items)
    } else {
        appendFeeds(items)
    }

    // A page shorter than 30 items is treated as the last; for example, 30 items moves on to the
    // next page, while 12 items stops loading.
    isLoaded = items.size < 30
    if (!isLoaded) {
        currentPage++
    }
}

/** [playlistPaginationTask] as its Java caller launches it (HandleSuccessCoroutine): the view model, the page and the continuation. */
class PlaylistPaginationTask(
    private val viewModel: SoundPlayerViewModel,
    private val items: List<FeedEntity>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.playlistPaginationTask(items)
}
