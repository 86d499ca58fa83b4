package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Scrolls [recyclerView] smoothly to [position] and returns once the list has come to rest; returns
 * at once when that row is already the first one shown. Cancelling stops the scroll.
 */
suspend fun awaitScroll(recyclerView: RecyclerView, position: Int) {
    val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
    if (first == position) return
    suspendCancellableCoroutine { continuation ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.removeOnScrollListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
        }
        recyclerView.addOnScrollListener(listener)
        continuation.invokeOnCancellation {
            recyclerView.removeOnScrollListener(listener)
            recyclerView.stopScroll()
        }
        recyclerView.smoothScrollToPosition(position)
    }
}
