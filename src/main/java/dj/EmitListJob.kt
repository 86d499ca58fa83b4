package dj

import kotlinx.coroutines.CoroutineScope

class EmitListJob(
    private val view: FeedView,
    private val items: List<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is passed on as given; emit may suspend until collectors take it.
        view.itemsFlow.emit(items)
    }
}
