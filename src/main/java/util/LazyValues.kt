package util

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The app's small helpers that R8 merged into one class; the files name it under several packages. */
object LazyValues {

    /** What [block] gives, or null when it throws. */
    @JvmStatic
    fun <T> evaluate(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }

    /** Scrolls [recyclerView] to [position] at once. */
    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView, position: Int) = recyclerView.scrollToPosition(position)

    /** The coroutine scope of the lifecycle that [view] is shown in, or a main-thread scope when it has none. */
    @JvmStatic
    fun viewScope(view: View): CoroutineScope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()

    /** [list] with each item that [predicate] holds for replaced by [mapper]'s result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> replaceMatching(list: List<T>, mapper: (T) -> Any, predicate: (T) -> Any): List<T> =
        list.map { if (predicate(it) == true) mapper(it) as T else it }

    @JvmStatic
    fun addItemDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration) =
        recyclerView.addItemDecoration(decoration)

    /** A creator level as the analytics report it: its type, none when the profile has none. */
    @JvmStatic
    fun toLevelLabel(type: String?): String? = type?.takeIf { it.isNotBlank() }

    /** A watcher level as the analytics report it: its type, none when the profile has none. */
    @JvmStatic
    fun toTypeLabel(type: String?): String? = type?.takeIf { it.isNotBlank() }
}
