package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes progress updates and refreshes the UI when necessary.
 */
suspend fun SecondaryStateObserver(activity: VECameraActivity) {
    // collectLatest drops an in-progress refresh when newer progress arrives, so only the latest
    // value finishes.
    activity.viewModel2.progressState.collectLatest(activity::RefreshSuspend)
}
