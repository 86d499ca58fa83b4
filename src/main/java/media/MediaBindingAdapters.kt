package media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import imaging.ImageLoader

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object MediaBindingAdapters {
    @JvmStatic
    fun loadImage(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) = ImageLoader.loadImage(view, placeholder, target, url)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) = ImageLoader.loadImage(view, url, placeholder)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = ImageLoader.bindImage(view, url)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, postKey: String?) = ImageLoader.loadImage(view, url, placeholder)

    /** The hashtag history row's video count (its item keeps the hashtag's feedCount, ClickHandler). */
    @JvmStatic
    fun setIconRes(view: TextView, count: Int) = app.ui.ViewBindingAdapters.setFeedCountText(view, count)
}
