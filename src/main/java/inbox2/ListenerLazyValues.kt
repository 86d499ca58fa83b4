package inbox2

import app.diff.LoadMoreAdapter

/** NotificationListener's lazy helpers, made by InboxFactory (kind picks which). */
typealias ListenerLazyValues = InboxFactory

/** The load-more row below the inbox list. */
object SharedLazyValue : () -> LoadMoreAdapter {
    override fun invoke() = LoadMoreAdapter()
}
