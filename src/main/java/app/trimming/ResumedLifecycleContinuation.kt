/*
 * Runs TrimStopContinuation each time the activity reaches RESUMED, and cancels it whenever the
 * activity falls below that state.
 */
package app.trimming

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import kotlinx.coroutines.CoroutineScope

class ResumedLifecycleContinuation(private val activity: VEGalleryTrimmingActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the lifecycle is destroyed, so the calling coroutine stays occupied for
        // that whole time.
        activity.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            (TrimStopContinuation(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
