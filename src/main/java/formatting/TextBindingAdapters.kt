package formatting

import adapters.ViewBindingAdapters
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import imaging.ImageLoader

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextBindingAdapters {
    @JvmStatic
    fun bindText(view: View, text: CharSequence?) {
        if (view is TextView) ViewBindingAdapters.bindText(view, text) else if (view is ImageView) ImageLoader.bindImage(view, text?.toString())
    }

    @JvmStatic
    fun setPosition(view: TextView, positionMs: Number?) = ViewBindingAdapters.setPositionText(view, positionMs?.toInt() ?: 0)

    @JvmStatic
    fun setDuration(view: TextView, durationMs: Number) = ViewBindingAdapters.setPositionText(view, durationMs.toInt())
}

/** A points amount as the points popup shows it: grouped, two decimals ("1,234.50"). */
fun Double.formatPoint(): String = app.format.NumberFormatter.formatDecimal(this)
