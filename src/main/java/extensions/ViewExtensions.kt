package extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Makes [decoration] the list's only item decoration. */
fun RecyclerView.applyDecoration(decoration: RecyclerView.ItemDecoration) {
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(decoration)
}

/** The same for [recyclerView], in the form the grid screens call it. */
@JvmName("applyDecorationTo") // the extension form above holds the JVM name applyDecoration
fun applyDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration) = recyclerView.applyDecoration(decoration)

/** Ends a pull to refresh that is running. */
fun SwipeRefreshLayout.finishRefreshing() {
    if (isRefreshing) isRefreshing = false
}

/** What [block] gives, or null when it throws. */
inline fun <T> coerce(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}
