package app.helpers

/** A copy of the list where each item that [predicate] accepts is replaced by [transform] of it. */
fun <T> List<T>.mapItems(transform: (T) -> T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) transform(it) else it }

/** Adds a list's divider (its item decoration). */
fun androidx.recyclerview.widget.RecyclerView.applyDivider(decoration: androidx.recyclerview.widget.RecyclerView.ItemDecoration) =
    addItemDecoration(decoration)
