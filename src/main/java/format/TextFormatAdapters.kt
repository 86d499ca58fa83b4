package format

import android.text.format.DateUtils
import android.widget.TextView
import app.format.NumberFormatter

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextFormatAdapters {
    @JvmStatic
    fun setCountText(view: TextView, count: Number?) {
        view.text = count?.let { NumberFormatter.formatCount(it.toInt()) }
    }

    @JvmStatic
    fun setTimeText(view: TextView, timeMillis: Number?) {
        view.text = timeMillis?.let { DateUtils.getRelativeTimeSpanString(it.toLong()) }
    }
}
