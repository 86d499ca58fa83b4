/*
 * Runs LaunchCameraCollectorsSuspend each time the activity reaches STARTED. repeatOnLifecycle
 * cancels that block when the lifecycle drops below STARTED and returns only once the lifecycle is
 * destroyed.
 */
package app.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCoroutine(val activity: VECameraActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, LaunchCameraCollectorsSuspend(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
