package loadmore

/** Where a paged list's next page stands: nothing asked yet, a page loading, or the last load failed. */
sealed interface LoadMoreState

object LoadMoreDefault : LoadMoreState

object LoadMoreLoading : LoadMoreState

object LoadMoreError : LoadMoreState

/** The last page failed and may be asked for again (the wallet history's state after a failed request). */
object LoadMoreHasNext : LoadMoreState
