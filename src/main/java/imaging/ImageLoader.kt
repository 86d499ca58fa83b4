package imaging

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The app's image binding adapters: load an image URL into an image view with Glide, with a
 * placeholder that shows while it loads and when the URL is missing or fails.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(target)
    }

    @JvmStatic
    fun load(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) =
        loadImage(view, placeholder, target, url)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Rounds the corners by [radius] px and tints the image with [overlayColor] when one is given. */
    @JvmStatic
    fun loadImageWithRadius(view: ImageView, url: String?, placeholder: Drawable?, radius: Int, overlayColor: Int?, overlay: Boolean?) {
        var request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
        if (radius > 0) request = request.transform(CenterCrop(), RoundedCorners(radius))
        request.into(view)
        if (overlayColor != null && overlay != false) view.setColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP) else view.clearColorFilter()
    }

    @JvmStatic
    fun loadAvatar(view: ImageView, @DrawableRes placeholder: Int, target: ImageView, url: String?) =
        loadImage(view, placeholder, target, url)

    /** Loads [url] into [view]; a missing URL clears it. */
    @JvmStatic
    fun bindImage(view: ImageView, url: String?) = loadImage(view, url, null)
}
