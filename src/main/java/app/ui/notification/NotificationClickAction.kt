package app.ui.notification

import android.view.View
import app.notification.BaseViewHolder
import app.notification.ItemCallback
import inbox2.NotificationListener

/** A row's tap (kind 0 the row, 1 its text): reported to the inbox, then the row's link opens. */
class NotificationClickAction(
    private val callback: ItemCallback,
    private val holder: BaseViewHolder,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        (callback as NotificationListener).onItemClicked()
        holder.openDeeplink()
    }
}
