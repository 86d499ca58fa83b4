package app.util.readonly

/**
 * Makes a [ReadOnlyListView] of items, which cycle through the [source] list from the offset index.
 *
 * Restrictions:
 *  - every item from the source is considered as unique object, check for existence is done by equality.
 *
 * @param size [Int]: The number of items in the Collection.
 * @param offset [Int]: Index from the source list where the Collection get its first object.
 * @param source [List]: Source data of the collection.
 */
internal class ReadOnlyListView<T>(
    override val size: Int,
    val offset: Int,
    val source: List<T>
) :
    List<T> {

    val sourceSize = source.size

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>) = elements.all { contains(it) }

    /**
     * Indices wrap around the source. With offset 3 and a source of 4 items, index 0 reads
     * source[3] and index 1 reads source[0].
     */
    override fun get(index: Int): T = source[(index + offset) % sourceSize]

    override fun indexOf(element: T): Int {
        forEachIndexed { i, item ->
            if (item == element) {
                return i
            }
        }
        return -1
    }

    /**
     * A negative size is also reported as empty.
     */
    override fun isEmpty(): Boolean = size <= 0

    override fun iterator(): Iterator<T> = listIterator()

    override fun lastIndexOf(element: T): Int {
        // Starting at size means the first previous() call returns the last item.
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // After previous(), nextIndex() is the index of the item just returned.
                return iterator.nextIndex()
            }
        }

        return -1
    }

    override fun listIterator(): ListIterator<T> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): ListIterator<T> =
        ReadOnlyListIterator(this, index)

    /**
     * The new offset is relative to the same source, so the sublist keeps wrapping just like get.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<T> =
        ReadOnlyListView(toIndex - fromIndex, offset + fromIndex, source)

    override fun toString(): String {
        val sb = StringBuilder("[")

        this.iterator().forEach { sb.append("$it ") }

        return sb.append("]").toString()
    }
}
