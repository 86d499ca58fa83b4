// Stand-in for Guava's package-private ImmutableList.asImmutableList (see ../argcheck/ArgumentChecks.kt):
// the first [count] items of an array as an immutable list.
package immutable

import com.google.common.collect.ImmutableList

typealias ArrayItemList = ImmutableList<Any>

object ItemList {
    @JvmStatic
    fun fromArray(count: Int, items: Array<Any?>): ArrayItemList = ImmutableList.copyOf(items.copyOfRange(0, count).map { it!! })
}
