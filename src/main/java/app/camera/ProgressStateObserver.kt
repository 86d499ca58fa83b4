/*
 * Feeds each processingState value from viewModel2 to SetMaxDurationSuspend for the activity.
 */
package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the processing state and updates the UI accordingly.
 */
class ProgressStateObserver(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Values are cast to Long, and a handler still suspended on an older value is cancelled
        // when a newer one comes.
        activity.viewModel2.processingState.collectLatest(SetMaxDurationSuspend(activity, null) as suspend (Long) -> Unit)
    }
}
