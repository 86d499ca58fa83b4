package app.helpers

/** mapMatching called with the list first, as the inbox's follow update calls it. */
fun <T> mapMatching(list: List<T>, transform: (T) -> Any, predicate: (T) -> Any): List<T> =
    list.mapMatching(transform, predicate)
