package imageutil

import android.widget.ImageView

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ImageBindingAdapters {
    @JvmStatic
    fun bindColor(view: ImageView, color: Int) = view.setColorFilter(color)
}
