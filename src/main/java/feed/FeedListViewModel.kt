package feed

/** The video-list screens' view model, as their scopes register it: the feed list view model base. */
typealias FeedListViewModel = app.feed.action.FeedViewModel
