/*
 * Glide target that puts each loaded bitmap straight into the binding's ivHolder; clearing does
 * nothing, so ivHolder keeps the last bitmap after the request is cleared.
 */
package app.feed7

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.binding.VideoFeedBindingBase
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapImageTarget(private val binding: VideoFeedBindingBase) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        binding.ivHolder.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
