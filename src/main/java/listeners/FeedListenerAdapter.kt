package listeners

/** The optional listener of a feed item's content (FeedVideoAdapter's content callback). */
typealias FeedListenerAdapter = app.feed.listener.FeedListener
