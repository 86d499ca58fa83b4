/*
 * Applies one loaded page to the presenter: its status, the refresh and loading flags, the feed
 * list and the next page number.
 */
package app.hashtag.grid

import effect.PageLoadedEffect
import state.ContentState

class PageLoadingCoroutine
    (
    presenter: HashTagViewModel,
    items: List<Any>
) {
    suspend fun run(){
        // An empty first page emits the idle status rather than content.
        if (this.items.isEmpty() && presenter.pageNo == 1) {
            presenter.emitIdleStatus()
        } else {
            presenter.statusMutableFlow.tryEmit(
                listOf(ContentState)
            )
        }
        presenter.isRefreshing = false
        presenter.sendEffect(PageLoadedEffect)
        app.feed.action.setLoadingFalse(presenter)
        if (presenter.pageNo == 1) {
            // Only FeedEntity items reach the feeds; page 1 replaces the list, while later pages
            // append to it.
            presenter.updateFeeds(this.items.filterIsInstance<io.ixteto.core.data.model.feed.FeedEntity>())
        } else {
            presenter.appendFeeds(this.items.filterIsInstance<io.ixteto.core.data.model.feed.FeedEntity>())
        }
        // a page with fewer than 30 items is the last one
        presenter.isLoaded = if (this.items.size < 30) true else false
        // For example, 30 items move pageNo from 2 to 3, while 29 items mark the feed loaded and
        // keep pageNo at 2.
        if (presenter.isLoaded) {
            return
        }
        presenter.pageNo = presenter.pageNo + 1
    }

    val items = items
    val presenter = presenter
}
