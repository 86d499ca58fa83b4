package extensions

/** This list with each item that matches [predicate] replaced by [mapper]'s result. */
fun <T> List<T>.mapMatching(mapper: (T) -> T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) mapper(it) else it }
