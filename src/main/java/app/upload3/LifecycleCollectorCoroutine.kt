/*
 * Runs the ActivityResumedCoroutine block each time the activity reaches RESUMED and cancels it
 * whenever the activity drops below that state.
 */
package app.upload3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.ve.upload.main.UploadActivity

internal suspend fun LifecycleCollectorCoroutine(activity: UploadActivity) {

    activity.repeatOnLifecycle(Lifecycle.State.RESUMED, ActivityResumedCoroutine(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
