package callback

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * The app's callbacks run when a text holds tags, grouped by R8 as one class switching on [kind]:
 * 5 makes a reply's text view pass taps to its tag spans.
 */
class HaveTagCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as TextView).movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
