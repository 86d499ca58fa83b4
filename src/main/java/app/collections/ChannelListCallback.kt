package app.collections

/** List updates of the follow lists. */
object ChannelListCallback {

    /** [items] with each item that [predicate] picks replaced by what [transform] makes of it. */
    fun <T> sortedMap(items: List<T>, transform: (T) -> T, predicate: (T) -> Boolean): List<T> =
        items.map { if (predicate(it)) transform(it) else it }
}
