package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity

class CameraStateCollector(
    private val activity: VECameraActivity
) {
    /**
     * This suspends while stateFlow emits and hands each state to SetBeautyEnabledSuspend.
     */
    suspend operator fun invoke() {
        activity.viewModel.stateFlow.collect(
            SetBeautyEnabledSuspend(activity)
        )
    }
}
