package format

import android.text.format.DateUtils
import android.widget.TextView
import adapters.formatTime

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextFormatAdapters {
    // The sent message row's binding (ChatMessageBinding2) hands it the message's createdAt: a time.
    @JvmStatic
    fun setCountText(view: TextView, count: Number?) {
        view.text = formatTime(view.context, count?.toLong())
    }

    @JvmStatic
    fun setTimeText(view: TextView, timeMillis: Number?) {
        view.text = timeMillis?.let { DateUtils.getRelativeTimeSpanString(it.toLong()) }
    }
}
