package placeholders

import android.widget.ImageView
import androidx.annotation.DrawableRes
import imaging.ImageLoader

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object PlaceholderLoader {
    @JvmStatic
    fun load(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) = ImageLoader.loadImage(view, placeholder, target, url)
}
