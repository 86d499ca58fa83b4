/*
 * Compares two values in a way chosen by comparatorId, using key as context where a case needs
 * one: a target Rational, a two-argument function, a toggle group or a key selector. Cases read
 * fields of the compared items directly or defer to the function or helper the key supplies.
 */
package app.task

import app.helpers.HashExtensions

import android.util.Rational

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import indexing.IndexedItem
import layout.WeightedItem
import listing.ListEntry
import text.TextOrder

import kotlin.math.abs
import kotlin.math.sign

class KeyedComparator(
    val key: Any?,
    val comparatorId: Int
): Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        val thisKey = key
        return when (comparatorId) {
            0 -> {
                if (first == second) return 0
                // Id 0 orders Rationals by distance of their float value from key; with key 4/3
                // (1.333), 3/2 is 0.167 away and 16/9 is 0.444 away, so sign(0.444 - 0.167) = 1
                // when first is 16/9 and 3/2 sorts before it.
                val thisDiff = abs((thisKey as Rational).floatValue() - (first as Rational).floatValue())
                val thatDiff = abs((thisKey as Rational).floatValue() - (second as Rational).floatValue())
                sign(thisDiff - thatDiff).toInt()
            }
            // Ascending weight.
            1 -> (first as WeightedItem).weight - (second as WeightedItem).weight
            2 -> {
                HashExtensions.verify(first)
                HashExtensions.verify(second)
                throw NullPointerException()
            }
            // Orders int arrays by their first element, ascending.
            3 -> (first as IntArray)[0] - (second as IntArray)[0]
            6 -> {
                @Suppress("UNCHECKED_CAST")
                ((thisKey as Function2<Any?, Any?, Any>).invoke(first, second) as Number).toInt()
            }
            4 -> {
                val left = first as MaterialButton
                val right = second as MaterialButton
                // Boolean ordering puts false before true, so unchecked buttons precede checked
                // ones, then unpressed precede pressed, and only then does position in the group
                // decide.
                val ret = left.isChecked.compareTo(right.isChecked)
                if (ret != 0) ret else {
                    val r2 = left.isPressed.compareTo(right.isPressed)
                    if (r2 != 0) r2 else {
                        val group = thisKey as MaterialButtonToggleGroup
                        group.indexOfChild(left).compareTo(group.indexOfChild(right))
                    }
                }
            }
            5 -> (first as IndexedItem).position - (second as IndexedItem).position
            else -> {
                @Suppress("UNCHECKED_CAST")
                val keySelector = thisKey as Function1<ListEntry, Any>
                val name1 = keySelector.invoke(first as ListEntry).toString()
                val name2 = keySelector.invoke(second as ListEntry).toString()
                TextOrder.compare(name1, name2)
            }
        }
    }
}
