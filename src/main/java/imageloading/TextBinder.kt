/*
 * Forwards each binding call to imaging.ImageLoader, which does the Glide load, so each overload
 * only picks which loader method runs and with what placeholder.
 */
package imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import imaging.ImageLoader

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextBinder {
    /**
     * Glide starts from view but draws into target; the same drawable shows while loading and on
     * failure.
     */
    @JvmStatic
    fun loadImage(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) = ImageLoader.loadImage(view, placeholder, target, url)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) = ImageLoader.loadImage(view, url, placeholder)

    /**
     * No placeholder is passed, so nothing shows while loading or after a failed load.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = ImageLoader.bindImage(view, url)

    /**
     * postKey is dropped, so this loads the same as the three-argument overload.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, postKey: String?) = ImageLoader.loadImage(view, url, placeholder)

    /**
     * Rounds only when radius > 0 and tints unless overlay is false: radius 0, a colour and
     * overlay null give a square, tinted image.
     */
    @JvmStatic
    fun loadImageWithOptions(view: ImageView, url: String?, placeholder: Drawable?, radius: Int, overlayColor: Int?, overlay: Boolean?) =
        ImageLoader.loadImageWithRadius(view, url, placeholder, radius, overlayColor, overlay)

    /**
     * Makes the same call as loadImageWithOptions.
     */
    @JvmStatic
    fun loadImageWithOverlay(view: ImageView, url: String?, placeholder: Drawable?, radius: Int, overlayColor: Int?, overlay: Boolean?) =
        ImageLoader.loadImageWithRadius(view, url, placeholder, radius, overlayColor, overlay)
}
