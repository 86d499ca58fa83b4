package app.helpers

/** The list with each item that [predicate] matches (returns true) replaced by [transform]'s copy. */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.mapMatching(transform: (T) -> Any, predicate: (T) -> Any): List<T> =
    map { if (predicate(it) == true) transform(it) as T else it }
