package app.loadmore

/** Where the paged list of followings stands: nothing loaded yet, a page loading, the page arrived. */
sealed interface UsersLoadState

object EmptyUsers : UsersLoadState

object LoadMoreStart : UsersLoadState

object LoadMoreEnd : UsersLoadState
