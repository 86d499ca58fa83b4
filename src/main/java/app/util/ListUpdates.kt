package app.util

/** The list with each item that [predicate] holds for replaced by [transform]'s result. */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.mapWhere(transform: (T) -> Any, predicate: (T) -> Any): List<T> =
    map { if (predicate(it) == true) transform(it) as T else it }
