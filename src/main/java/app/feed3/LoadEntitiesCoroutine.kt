package app.feed3

import io.ixteto.core.data.model.feed.FeedEntity

/**
 * Called when entities are loaded
 */
internal suspend fun loadEntities(page: FeedViewModel, entities: List<FeedEntity>) {
    // Call common loading handler
    page.onEntitiesLoaded(entities)

    // Only the first page replaces the feed list and fires the appended hook; later pages are
    // appended.
    when {
        page.currentPage != 1 -> page.appendFeeds(entities)
        else -> {
            page.updateFeeds(entities)
            page.onEntitiesAppended(entities, isRefreshEvent = false)
        }
    }
    // Runs after the append, so currentPage is still the page just applied while the steps above
    // run.
    page.onPageAppended(entities)
}

/** [loadEntities] as the coroutine the liked tab launches with a loaded page. */
class LoadEntitiesCoroutine(
    private val page: FeedViewModel,
    private val entities: List<FeedEntity>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadEntities(page, entities)
}
