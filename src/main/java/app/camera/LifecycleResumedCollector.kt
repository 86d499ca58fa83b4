package app.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launches state collection when the activity is in a resumed state.
 */
suspend fun LifecycleResumedCollector(activity: VECameraActivity) {
    // The subscriptions are cancelled when the activity leaves RESUMED and started again on each
    // resume.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED, LaunchSubscriptionsSuspend(activity, null) as suspend CoroutineScope.() -> Unit)
}
