package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity

/**
 * Forwards every camera state in order; StateHandler runs on the collecting coroutine, so a slow
 * handler delays later states.
 */
suspend fun VECameraActivity.StateCollector() {
    viewModel.cameraStateFlow.collect {
        StateHandler(it)
    }
}
