/*
 * Runnable that scrolls the reply sheet's list to a target position; either value of flags leads
 * to the same scrollToPosition call.
 */
package app.reply.ui

import io.ixteto.ui.fragments.reply.ReplyBottomSheet

// Handle scroll position
class ReplyScrollRunnable(
    private val sheet: ReplyBottomSheet,
    private val targetPosition: Int,
    private val flags: Int
) : Runnable {
    override fun run() {
        when (flags) {
            0 ->
                sheet.binding!!.feedList.scrollToPosition(targetPosition)
            else -> sheet.binding!!.feedList.scrollToPosition(targetPosition)
        }
    }
}
