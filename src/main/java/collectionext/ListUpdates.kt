package collectionext

/**
 * The list with each element that [matches] replaced by [replacement]'s value for it (the channel
 * list's update of a changed channel); the others stay in place.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.updateChannelWith(replacement: (T) -> Any, matches: (T) -> Any): List<T> =
    map { if (matches(it) == true) replacement(it) as T else it }
