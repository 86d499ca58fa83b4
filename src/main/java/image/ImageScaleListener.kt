/*
 * Glide listener that sets the ImageView's scale type from the load outcome. On success it uses
 * CENTER_CROP when scaleMode is 0 and FIT_XY for any other mode; on failure it uses CENTER_INSIDE
 * in every mode. Every callback returns false, so Glide still delivers the drawable or error
 * placeholder to the target.
 */
package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageScaleListener(
    val imageView: ImageView,
    val scaleMode: Int
) : RequestListener<Drawable> {
    /**
     * Glide calls listeners before the target, so the scale type is already set when the drawable
     * is shown.
     */
    fun applyScaleType(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource): Boolean {
        return when (scaleMode) {
            0 -> {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                false
            }

            else -> {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                false
            }
        }
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Both branches set CENTER_INSIDE, so scaleMode has no effect on failure.
        return when (scaleMode) {
            0 -> {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                false
            }

            else -> {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                false
            }
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Both branches make the same call; the mode is chosen inside applyScaleType.
        return when (scaleMode) {
            0 -> applyScaleType(
                resource,
                model,
                target,
                dataSource
            )

            else -> applyScaleType(
                resource,
                model,
                target,
                dataSource
            )
        }
    }
}
