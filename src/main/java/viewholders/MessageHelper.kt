package viewholders

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** A screen's short messages (LinkOpener's failure): a string resource in a toast. */
class MessageHelper(private val fragment: Fragment) {
    fun showMessage(@StringRes messageRes: Int, args: Any?) {
        Toast.makeText(fragment.requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.messageHelper() = MessageHelper(this)
