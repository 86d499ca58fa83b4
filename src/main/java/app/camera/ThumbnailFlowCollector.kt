package app.camera

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Applies the camera beauty configuration and collects the resulting flow. */
class ThumbnailFlowCollector(
    private val viewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reuses one lazily built CameraConfig across beauty applies instead of creating one per
        // call.
        val value = viewModel.lazyCameraConfig.value
        // The beauty effect becomes the camera's beauty (StateFlowCollector's case 2). Errors are
        // caught and dropped, so a failed apply does not cancel the scope.
        viewModel.applyCameraBeautyUseCase(value)
            .onStart { }
            .onCompletion { }
            .catch { }
            .collect(CameraViewModelCollector(viewModel, 2))
    }
}
