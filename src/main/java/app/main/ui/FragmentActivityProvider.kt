/*
 * Kinds 2, 3, 4 and 7 return the fragment itself. Every other kind returns its host activity.
 */
package app.main.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(val kind: Int, val fragment: Fragment) : Function0<Any> {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun getHostActivity(): FragmentActivity = fragment.requireActivity()

    override fun invoke(): Any = when (kind) {
        2, 3, 4 -> fragment
        7 -> fragment
        else -> getHostActivity()
    }
}
