package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity

/**
 * Suspends for as long as progressFlow emits, so it should run in a scope that is cancelled with
 * the activity.
 */
suspend fun VECameraActivity.RecordProgressCollector() {
    viewModel.progressFlow.collect {
        RecordProgressUpdater(it)
    }
}
