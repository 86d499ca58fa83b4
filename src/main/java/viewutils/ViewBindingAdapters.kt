package viewutils

import adapters.ViewBindingAdapters as Adapters
import android.view.View

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ViewBindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = Adapters.setVisible(view, visible)
}
