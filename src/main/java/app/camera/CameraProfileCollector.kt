package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity

class CameraProfileCollector(
    private val activity: VECameraActivity
) {
    /**
     * This suspends while profileFlow emits and hands each value to ProfileStateCollector.
     */
    suspend operator fun invoke() {
        activity.viewModel.profileFlow.collect(
            ProfileStateCollector(activity)
        )
    }
}
