package app.util

/** List helpers that the decompiled coroutine bodies call (R8 moved them out of kotlin.collections). */
object ListUtils {
    /**
     * A new list of [items] in which each element that [predicate] accepts is replaced by
     * [transform]'s result; the others stay as they are (the callers pass the transform first).
     */
    @JvmStatic
    fun <T> mapElements(items: Iterable<T>, transform: (T) -> Any?, predicate: (T) -> Any?): ArrayList<Any?> =
        items.mapTo(ArrayList()) { item -> if (predicate(item) == true) transform(item) else item }
}
