package aa

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

/** The argument [key], or [default] when the bundle is missing or doesn't hold it. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle?.valueOrDefault(key: String, default: T): T =
    if (this != null && containsKey(key)) (get(key) as T) ?: default else default

fun RecyclerView.attachDecoration(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** The list with the items that [predicate] matches replaced by [transform]'s result. */
fun <T> List<T>.updateSounds(predicate: (T) -> Boolean, transform: (T) -> T): List<T> =
    map { if (predicate(it)) transform(it) else it }
