package app.feed.action

/** A feed list's request for its next page: the lists load it on GetFeeds. */
@JvmField
val LoadNextPage: GetFeeds = GetFeeds.INSTANCE
