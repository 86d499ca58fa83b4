package mellevio

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import androidx.core.graphics.drawable.toBitmap
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the loaded resource, or with null when loading fails.
 * Kind 0 delivers a [Drawable]; kind 1 loads a drawable and delivers it drawn as a [Bitmap] (the
 * camera's gallery thumbnail); every other kind loads and delivers a [Bitmap].
 */
class ResourceContinuationTarget<T : Any>(
  private val kind: Int,
  continuation: CancellableContinuation<Nothing?>
) : com.bumptech.glide.request.target.CustomTarget<T>() {
  // Callers suspend for a Bitmap? or Drawable? (or Any?); the target resumes with what it loads.
  @Suppress("UNCHECKED_CAST")
  private val continuation = continuation as CancellableContinuation<Any?>

  override fun onLoadCleared(placeholder: Drawable?) = Unit
  /**
   * Failure resumes with null so the suspended caller continues instead of waiting.
   */
  override fun onLoadFailed(errorDrawable: Drawable?) {
    continuation.resume(null)
  }

  override fun onResourceReady(resource: T, transition: Transition<in T>?) {
    when (kind) {
      // Kind 0 expects a Drawable; a resource of another type fails the cast.
      0 -> continuation.resume(resource as Drawable)
      1 -> resumeWithBitmap((resource as Drawable).toBitmap())
      else -> resumeWithBitmap(resource as Bitmap)
    }
  }

  fun resumeWithBitmap(resource: Bitmap) {
    continuation.resume(resource)
  }
}
