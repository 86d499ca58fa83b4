package ui.chat.holder

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Ends the loading state of the owning holder, or adjusts the scale type of a plain image view.
class ImageRequestListener<T : Any>(
    val owner: Any,
    val kind: Int,
) : RequestListener<T> {
    /**
     * Returning false in every branch lets Glide go on with its own failure handling, such as
     * showing the error drawable.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean,
    ): Boolean {
        // kind fixes the owner's type: 0 an ImageViewHolder, anything else an AppCompatImageView;
        // another owner fails the cast.
        when (kind) {
            0 -> {
                // Clears the state set to true in ImageViewHolder.loadImage, whether the load
                // fails or succeeds.
                with(owner as ImageViewHolder) { binding.setPrivate(false) }
                return false
            }

            else -> {
                (owner as AppCompatImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                return false
            }
        }
    }

    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        when (kind) {
            0 -> {
                with(owner as ImageViewHolder) { binding.setPrivate(false) }
            }

            else -> {
                (owner as AppCompatImageView).scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
        // False so Glide still delivers the resource to the target.
        return false
    }
}
