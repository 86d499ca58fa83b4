/*
 * Standalone helpers for collections and ranges with no shared state; every one returns a new
 * value except replaceWith, which clears and refills its receiver.
 */
package com.fenriro.sdk.core.ext

import kotlin.ranges.LongRange
import java.util.Stack
import kotlin.math.max
import kotlin.math.min

inline fun <T> MutableCollection<T>.replaceWith(newCollection: Collection<T>) {
    clear()
    addAll(newCollection)
}

/**
 * Computes the overlap, not a containment test: 1..10 with 5..20 gives 5..10, and disjoint ranges
 * give EMPTY.
 */
infix fun LongRange.containedIn(other: LongRange): LongRange {
    if (other.endInclusive < start || other.start > endInclusive) {
        return LongRange.EMPTY
    }

    val min = max(start, other.start)
    val max = min(endInclusive, other.endInclusive)

    return LongRange(min, max)
}

inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Number): Long {
    var sum = 0L
    // toLong truncates fractional results, so a selector value of 2.9 adds 2.
    for (e in this) sum += selector(e).toLong()
    return sum
}

inline fun <T> Sequence<T>.sumByLong(selector: (T) -> Number): Long {
    var sum = 0L
    for (e in this) sum += selector(e).toLong()
    return sum
}

fun <T> List<T>.toStack(): Stack<T> {
    // Elements are pushed in list order, so the last list element ends up on top.
    return Stack<T>().also { st ->
        st.addAll(this)
    }
}


/**
 * Sorts the list by details order.
 */
inline fun <T> Iterable<T>.sortWithOrder(order: List<String>, crossinline selector: (T) -> String): List<T> {
    return if (order.isEmpty()) {
        sortedWith(Comparator { p1, p2 ->
            compareValues(
                selector(p1),
                selector(p2)
            )
        })
    } else {
        // For each order key in turn, takes the first element whose key matches ignoring case;
        // keys with no match are skipped.
        val details = order.mapNotNull { d ->
            firstOrNull { d.equals(selector(it), true) }
                .also { if (it == null) toString() }
        }.toMutableList()
            .apply {
                // details missing from the order go to the end, sorted
                addAll(sortedWith(Comparator { p1, p2 ->
                    compareValues(
                        selector(p1),
                        selector(p2)
                    )
                }))
            }

        // Keeps only the first element for each exact key: keys a, B, c with order [b] build B, a,
        // B, c and end as B, a, c.
        val included = mutableSetOf<String>()
        details.filterTo(ArrayList()) {
            included.add(selector(it))
        }
    }
}
