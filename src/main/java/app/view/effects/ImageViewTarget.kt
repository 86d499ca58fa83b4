/*
 * Glide target that puts a loaded bitmap into the image view, or the placeholder if the load
 * fails. Clearing does nothing, so the view keeps its last image.
 */
package app.view.effects

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewTarget(
	val imageView: ImageView,
	val placeholder: Drawable?
) : CustomTarget<Bitmap>() {
	override fun onLoadFailed(drawable: Drawable?) { imageView.setImageDrawable(placeholder) }

	override fun onLoadCleared(drawable: Drawable?) {}

	override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
		imageView.setImageBitmap(resource)
	}
}
