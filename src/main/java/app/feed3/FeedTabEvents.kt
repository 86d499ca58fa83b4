package app.feed3

import io.ixteto.core.data.model.feed.FeedEntity
import ui.videogrid.adapter.FeedEntityItem
import ui.videogrid.adapter.ShimmerItem

/*
 * The profile tabs' feed list view model's messages, and the mapping of its feeds to grid rows.
 */

/** What a profile tab tells its view model. */
typealias PlayerQualifier = Any

/** The tab's scroll intents (KeepScrollToTop, ClearScrollToTop, RemoveItemByPredicate). */
interface ScrollAction

/** The tab's refresh intents (HideRefresh, RefreshLoadMore, NotifyUploadedVideo). */
interface RefreshAction

/** The pull to refresh started. */
object LoadingStarted

/** The pull to refresh ended. */
object LoadingFinished

/** The tab's filter changed: the loaded feeds are filtered again. */
object LoadMore

/** A page was applied (the tab hides its loading indicator). */
object FeedRepository

/** An error was reported. */
object ErrorHandled

/** Something elsewhere in the app asks every profile tab to reload. */
object ActionCenter

/** The grid rows of a profile tab. */
object FeedItemMapper {

    /** The placeholder rows shown before the first page. */
    fun initialItems(): List<Any> = List(9) { ShimmerItem("shimmer_$it") }

    fun mapToItems(feeds: List<FeedEntity>): List<Any> = feeds.map { FeedEntityItem(it, it.id.toString()) }
}
