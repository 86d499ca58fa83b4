package dj

import kotlinx.coroutines.CoroutineScope

class EmitUnitJob(
    private val view: FeedView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits an empty list, so collectors see the items cleared.
        view.itemsFlow.emit(emptyList())
    }
}
