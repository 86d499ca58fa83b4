package app.helpers

/**
 * The list with each item that [predicate] matches (returns true) replaced by [mapper]'s copy (also
 * extensions.mapMatching, which the inbox named; listutils.mapMatching is the
 * untyped form over any Iterable that drops null results).
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.mapMatching(mapper: (T) -> Any, predicate: (T) -> Any): List<T> =
    map { if (predicate(it) == true) mapper(it) as T else it }
