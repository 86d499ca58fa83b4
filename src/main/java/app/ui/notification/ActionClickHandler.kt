/*
 * Handles a tap on a notification row as a (View) -> Unit function: whatever type is, it reports
 * the click to callback cast as NotificationListener, then asks holder to open the profile.
 */
package app.ui.notification

import app.notification.ItemCallback
import inbox2.NotificationListener
import android.view.View

class ActionClickHandler(
    val callback: ItemCallback,
    val holder: NotificationViewHolder2,
    val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                (callback as NotificationListener).onItemClicked()
                holder.openProfile()
            }
            else -> {
                (callback as NotificationListener).onItemClicked()
                holder.openProfile()
            }
        }
    }
}
