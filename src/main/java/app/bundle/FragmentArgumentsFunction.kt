/*
 * Returns a fragment's arguments Bundle, first attaching an empty one when none is set, so callers
 * never get null.
 */
package app.bundle

import android.os.Bundle
import androidx.fragment.app.Fragment

object FragmentArgumentsFunction : (Fragment) -> Bundle {
    override fun invoke(fragment: Fragment): Bundle {
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        return fragment.arguments!!
    }
}
