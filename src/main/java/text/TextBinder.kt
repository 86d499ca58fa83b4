package text

import android.widget.TextView
import app.format.NumberFormatter

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextBinder {
    @JvmStatic
    fun setCountText(view: TextView, count: Number?) {
        view.text = count?.let { NumberFormatter.formatCount(it.toInt()) }
    }

    @JvmStatic
    fun setUserIdText(view: TextView, userId: Number?) {
        view.text = userId?.toString()
    }
}
