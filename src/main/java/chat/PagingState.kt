package chat

/**
 * Holds mutable paging flags for the chat list, along with the callbacks that request older and
 * newer pages.
 */
class PagingState(
    val onPreviousLoadMore: () -> Any,
    val onNextLoadMore: () -> Any
) {
    var lastItemCount: Int = 0
    var isPreviousLoading: Boolean = false
    var isNextLoading: Boolean = false
    var isUpdatePending: Boolean = false
    var isEnabled: Boolean = false

    /** [lastItemCount] under the name the message list's update step (IntroduceObserver 14) sets it by. */
    var itemCount: Int
        get() = lastItemCount
        set(value) { lastItemCount = value }
}
