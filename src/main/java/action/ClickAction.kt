package action

import android.view.View
import app.notification.NotificationAdapter
import inbox2.NotificationListener

/**
 * The inbox's empty-state taps, switching on [kind]; 13: the watch button leaves the inbox for
 * the feed it was opened from.
 */
class ClickAction(private val adapter: NotificationAdapter, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            13 -> (adapter.callback as NotificationListener).finish()
        }
    }
}
