package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import imaging.ImageLoader as Images

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) = Images.loadImage(view, placeholder, target, url)

    @JvmStatic
    fun loadImage(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) = Images.loadImage(view, placeholder, target, url)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) = Images.loadImage(view, url, placeholder)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = Images.bindImage(view, url)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, postKey: String?) = Images.loadImage(view, url, placeholder)
}
