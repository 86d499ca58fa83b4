package callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.injection.PhotoFragment

/**
 * The app's window insets listeners that R8 grouped as one class switching on [kind]. Kind 21: the
 * photo preview lays itself out edge to edge, so its root is padded by the system bars' insets to
 * keep the caption and the close button clear of them.
 */
class ViewCallbacks(private val target: Any, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            21 -> if (target is PhotoFragment) {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            }
        }
        return insets
    }
}
