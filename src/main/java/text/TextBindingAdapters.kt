package text

import adapters.ViewBindingAdapters
import android.widget.TextView
import app.format.NumberFormatter

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextBindingAdapters {
    @JvmStatic
    fun bindLabel(view: TextView, label: CharSequence?) = ViewBindingAdapters.setText(view, label)

    @JvmStatic
    fun setCount(view: TextView, count: Number?) {
        view.text = count?.let { NumberFormatter.formatCount(it.toInt()) }
    }

    @JvmStatic
    fun setNumber(view: TextView, count: Number?) {
        view.text = count?.let { NumberFormatter.formatCount(it.toInt()) }
    }
}
