package media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import imaging.ImageLoader

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ImageBinder {
    @JvmStatic
    fun bindImage(view: ImageView, url: String?) = ImageLoader.bindImage(view, url)

    @JvmStatic
    fun bindImage(view: ImageView, url: String?, placeholder: Drawable?) = ImageLoader.loadImage(view, url, placeholder)
}
