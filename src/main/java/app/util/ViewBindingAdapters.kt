package app.util

import adapters.ViewBindingAdapters as Adapters
import android.view.View
import android.widget.TextView

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ViewBindingAdapters {
    @JvmStatic
    fun bindHidden(view: View, hidden: Boolean?) = Adapters.hideIf(view, hidden)

    @JvmStatic
    fun bindProgress(view: View, shown: Boolean?) = Adapters.setVisible(view, shown)

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean?) = Adapters.bindVisible(view, visible)

    @JvmStatic
    fun bindOptionalText(view: TextView, text: CharSequence?) = Adapters.bindOptionalText(view, text)
}
