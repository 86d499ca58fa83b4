package search

import androidx.recyclerview.widget.RecyclerView
import app.scroll.awaitScroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Вызывает awaitScroll для позиции 0 в главном диспетчере
suspend fun scrollLoad(recyclerView: RecyclerView) {
    // RecyclerView scrolling must happen on the main thread, whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        awaitScroll(recyclerView, 0)
    }
}

/** [scrollLoad] as the coroutine a search tab launches to scroll its list back to the top. */
class ScrollLoadCoroutine(
    private val recyclerView: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scrollLoad(recyclerView)
}
