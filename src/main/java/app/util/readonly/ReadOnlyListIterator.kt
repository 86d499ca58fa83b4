/*
 * Keeps one cursor between the list's items: next reads the item at the cursor and then moves it
 * forward, while previous moves it back and then reads.
 */
package app.util.readonly

/**
 * Walks a [ReadOnlyListView] in both directions, starting before the item at [index].
 */
internal class ReadOnlyListIterator<T>(
    private val list: ReadOnlyListView<T>,
    private var index: Int
) : ListIterator<T> {

    override fun hasNext(): Boolean = index < list.size

    override fun hasPrevious(): Boolean = index > 0

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }

    override fun nextIndex(): Int = index

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Moving back before reading means that after next returns item 2 (cursor now 3), previous
        // returns item 2 again.
        return list[--index]
    }

    override fun previousIndex(): Int = index - 1
}
