package paging

/** The list pager (LoadMoreHandler) under the name the channel list's pull to refresh resets it by. */
typealias PagingState = app.loadmore.LoadMoreHandler
