package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the loading state and shows or hides the loading indicator.
 */
class ModelEffectObserver(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 casts each value to Boolean for showLoading.
        activity.viewModel2.loadingState.collect(EffectCollector(activity, 0))
    }
}
