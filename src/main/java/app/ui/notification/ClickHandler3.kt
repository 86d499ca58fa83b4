/*
 * On a view click, first calls notifyClicked on the holder's callback, cast to
 * NotificationListener, and then the holder's handlePrimaryClick. Every type value takes this same
 * order.
 */
package app.ui.notification

import android.view.View
import inbox2.NotificationListener

class ClickHandler3(
    private val holder: NotificationViewHolder,
    private val type: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                (holder.callback as NotificationListener).notifyClicked()
                holder.handlePrimaryClick()
            }
            else -> {
                (holder.callback as NotificationListener).notifyClicked()
                holder.handlePrimaryClick()
            }
        }
    }
}
