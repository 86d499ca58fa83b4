package clickaction

import android.view.View
import app.main.ui.BaseBindingFragment

/**
 * The app's click handlers that R8 grouped as one class switching on [kind]. 3 and 4: the back
 * buttons of the notification and privacy settings, which leave the screen.
 */
class ViewClickAction(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            3, 4 -> (target as BaseBindingFragment<*>).checkLoginState()
        }
    }
}
