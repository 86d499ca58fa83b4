package adapters

import adapters.ViewBindingAdapters
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import imaging.ImageLoader

/**
 * The app's text binding helpers' shared state, and binding adapters that the generated bindings call under
 * this name: each does what the adapter of the same purpose in adapters.ViewBindingAdapters or
 * imaging.ImageLoader does.
 */
object TextBindingAdapters {
    /** Set while a transition that waits for its end has started and not yet ended. */
    @JvmField
    var pending: Boolean = false

    @JvmStatic
    fun bindText(view: View, text: CharSequence?) {
        if (view is TextView) ViewBindingAdapters.bindText(view, text) else if (view is ImageView) ImageLoader.bindImage(view, text?.toString())
    }
}
