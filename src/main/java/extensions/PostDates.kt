package extensions

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import date.util.DateFormatHolder

/**
 * A video's post date ("registerDateTime") as the time passed until [now] ("5 minutes ago"); the
 * date as given when it can't be read.
 */
fun formatPostDate(context: Context, registerDateTime: String, now: Long): CharSequence = try {
    val posted = DateFormatHolder.parseRegisterDate(registerDateTime).time
    DateUtils.getRelativeTimeSpanString(posted, now, DateUtils.MINUTE_IN_MILLIS)
} catch (e: Exception) {
    registerDateTime
}

/** Runs [action] on a tap, ignoring taps that follow too closely. */
fun View.setOnSafeClickListener(action: (View) -> Unit) = com.bumptech.glide.ViewHelpers.setOnSingleClickListener(this, action = action)
