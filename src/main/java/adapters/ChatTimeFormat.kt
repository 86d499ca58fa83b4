package adapters

import android.content.Context
import android.text.format.DateUtils

/**
 * The time of a chat's last message as the channel list shows it: the time of day for today's
 * messages, the date for older ones, nothing when the channel has no message yet.
 */
fun formatTime(context: Context, timeMillis: Long?): String {
    if (timeMillis == null || timeMillis <= 0L) return ""
    val flags = if (DateUtils.isToday(timeMillis)) {
        DateUtils.FORMAT_SHOW_TIME
    } else {
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE
    }
    return DateUtils.formatDateTime(context, timeMillis, flags)
}
