package app.camera

import app.flow.FlowCollectors
import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.CoroutineScope

class CameraStateCollector2(val activity: VECameraActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as cameraState is being collected; each emitted state goes to
     * SetArEnabledSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollectors.collectWith(activity.viewModel.cameraState, SetArEnabledSuspend(activity))
    }
}
