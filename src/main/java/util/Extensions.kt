package util

import androidx.recyclerview.widget.RecyclerView

/** The app's small helpers. */
object Extensions {

    @JvmStatic
    fun addDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration) = recyclerView.addItemDecoration(decoration)

    /** What [block] gives, or null when it throws. */
    @JvmStatic
    inline fun <T> tryOrNull(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }
}
