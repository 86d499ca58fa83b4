package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Camera screen — follows the torch request state of the camera view model. */
class CameraStateCollector3(
    private val activity: VECameraActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val torchRequested = activity.viewModel.torchRequested
        // collectLatest cancels the previous CameraStateCollector4 run when a new torch value
        // arrives, so only the latest request is handled.
        torchRequested.collectLatest(CameraStateCollector4(activity))
    }
}
