package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects updates from the creators state flow.
 */
suspend fun ProcessingStateObserver(activity: VECameraActivity) {
    // Only the newest creators state is processed to the end, because earlier handling is
    // cancelled.
    activity.viewModel2.creatorsState.collectLatest(activity::CreatorsAction)
}
