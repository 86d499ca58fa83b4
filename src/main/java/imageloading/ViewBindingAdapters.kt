package imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import imaging.ImageLoader

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ViewBindingAdapters {
    @JvmStatic
    fun loadWithPlaceholder(view: ImageView, url: String?, placeholder: Drawable?, postKey: String?) = ImageLoader.loadImage(view, url, placeholder)
}
