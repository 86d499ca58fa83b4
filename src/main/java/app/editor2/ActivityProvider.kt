/*
 * Supplies, as a no-argument function chosen by index, either the given fragment itself or its
 * hosting activity.
 */
package app.editor2

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ActivityProvider(private val index: Int, private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> fragment
        1 -> fragment
        2 -> fragment
        3 -> fragment
        4 -> fragment
        5 -> fragment
        6 -> fragment
        7 -> fragment
        8 -> fragment
        9 -> fragment
        10 -> fragment
        // Indexes 11 to 13 return the host activity; requireActivity throws if the fragment is not
        // attached at that moment.
        11 -> fragment.requireActivity()
        12 -> fragment.requireActivity()
        13 -> fragment.requireActivity()
        else -> fragment
    }
}
