package app.feed.videolist

/** The collector of the points balance (FeedStateCollector), under the name it builds it by. */
typealias LinksAction = BindLoadingTextCoroutine
