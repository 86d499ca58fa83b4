/*
 * Mode 0 writes the tab position and focus date to an Intent and returns Unit. Any other mode
 * tests whether an InboxEntity is a follow request from profile position with id focusDate.
 */
package app.feed.ui

import android.content.Intent
import app.inbox2.InboxEntity

class TabFocusSetter(private val position: Int, private val focusDate: String, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                arg as Intent
                arg.putExtra("TAB_POSITION", position)
                arg.putExtra("FOCUS_DATE", focusDate)
                return Unit
            }

            else -> {
                val entity = arg as InboxEntity
                // All three must match; the pushType comparison is exact and case-sensitive.
                return entity.senderProfileId == position &&
                        entity.pushType == "FOLLOWING_REQ" &&
                        entity.id == focusDate
            }
        }
    }

}
