package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the processing state and updates the UI accordingly.
 */
suspend fun ProgressStateObserver(activity: VECameraActivity) {
    // An unfinished max-duration update is cancelled when the processing state changes.
    activity.viewModel2.processingState.collectLatest(activity::SetMaxDurationSuspend)
}
