package listutils

/** The items with those that [selector] picks replaced by [mapper]'s result; the others as they are. */
fun Iterable<*>.mapMatching(mapper: (Any?) -> Any?, selector: (Any?) -> Boolean): List<Any> =
    mapNotNull { if (selector(it)) mapper(it) else it }
