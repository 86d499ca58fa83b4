package constants

import app.notification.NotificationItem
import app.notification.Shimmer

/** The inbox list's fixed rows. */
object ArFragmentConstants {
    /** The placeholder rows shown while the inbox's first page loads. */
    @JvmStatic
    fun initialItems(): List<NotificationItem> = List(10) { Shimmer(it) }

    /** The load-more row (LoadMoreAdapter's loading flag), shown while a later page loads. */
    @JvmStatic
    fun fallbackItems(): List<Any> = listOf(true)

    @JvmStatic
    fun defaultList(): List<Any> = fallbackItems()
}
