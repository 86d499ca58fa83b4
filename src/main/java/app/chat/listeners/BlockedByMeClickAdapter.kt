package app.chat.listeners

import android.view.View
import io.ixteto.util.customview.chat.ChatBlockedByMeView

fun BlockedByMeClickAdapter(
    view: ChatBlockedByMeView,
    index: Int
): (View) -> Unit = {
    // index 0 forwards to the primary click callback, any other index to the secondary one
    when (index) {
        // Both callbacks are nullable; an unset one makes the click do nothing.
        0 -> view.onPrimaryClick?.invoke()
        else -> view.onSecondaryClick?.invoke()
    }
}
