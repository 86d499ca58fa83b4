package paging

/** The channel list's load-more state: idle, or a further page loading (a loading row is shown first). */
sealed interface LoadMoreLoadState

object IdleLoadState : LoadMoreLoadState

object LoadingLoadState : LoadMoreLoadState
