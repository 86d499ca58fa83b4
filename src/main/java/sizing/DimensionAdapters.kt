package sizing

import adapters.ViewBindingAdapters
import android.view.View

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object DimensionAdapters {
    @JvmStatic
    fun setDimension(view: View, dimension: Float) = ViewBindingAdapters.setDimension(view, dimension)
}
