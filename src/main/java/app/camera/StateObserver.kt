package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes UI state and updates the view accordingly.
 */
suspend fun StateObserver(activity: VECameraActivity) {
    // collectLatest cancels an unfinished rotation update when a newer state arrives.
    activity.viewModel2.rotateState.collectLatest(activity::RotateShutterSuspend)
}
