package ui.videogrid.adapter

// The hashtag screen's names for its grid and its status row (the grid's footer).

/** The hashtag screen's video grid. */
typealias HashTagFeedGridAdapter = FeedGridAdapter

/** The status row while a page of the hashtag's videos loads. */
typealias LoadingStateItem = HashTagDefaultSource

/** The status row of a hashtag with no videos. */
typealias EmptyStateItem = NoSharedFeedsItem
