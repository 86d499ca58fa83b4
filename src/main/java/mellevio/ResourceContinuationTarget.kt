package mellevio

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the loaded resource, or with null when loading fails.
 * Kinds 0 and 1 deliver a [Drawable], every other kind a [Bitmap].
 */
class ResourceContinuationTarget<T : Any>(
  private val kind: Int,
  private val continuation: CancellableContinuation<Any?>
) : com.bumptech.glide.request.target.CustomTarget<T>() {
  override fun onLoadCleared(placeholder: Drawable?) = Unit
  /**
   * Failure resumes with null so the suspended caller continues instead of waiting.
   */
  override fun onLoadFailed(errorDrawable: Drawable?) {
    continuation.resume(null)
  }

  override fun onResourceReady(resource: T, transition: Transition<in T>?) {
    when (kind) {
      // Kinds 0 and 1 expect a Drawable; a resource of another type fails the cast.
      0, 1 -> continuation.resume(resource as Drawable)
      else -> resumeWithBitmap(resource as Bitmap)
    }
  }

  fun resumeWithBitmap(resource: Bitmap) {
    continuation.resume(resource)
  }
}
