/*
 * Passes each Boolean from viewModel2.rotateState to RotateShutterSuspend for the activity.
 */
package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Observes UI state and updates the view accordingly.
 */
class StateObserver(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, a rotation still running for an older value is cancelled when a
        // newer value arrives.
        activity.viewModel2.rotateState.collectLatest(RotateShutterSuspend(activity, null) as suspend (Boolean) -> Unit)
    }
}
