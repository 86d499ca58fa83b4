/*
 * Reports a view click to the holder's callback, cast to NotificationListener, through
 * notifyClicked, then calls the holder's handleSecondaryClick. Both type branches run these two
 * steps in that order.
 */
package app.ui.notification

import android.view.View
import inbox2.NotificationListener

class ClickHandler2(
    private val holder: NotificationViewHolder,
    private val type: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                (holder.callback as NotificationListener).notifyClicked()
                holder.handleSecondaryClick()
            }
            else -> {
                (holder.callback as NotificationListener).notifyClicked()
                holder.handleSecondaryClick()
            }
        }
    }
}
