package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects ViewModel events for updating the UI.
 */
class ViewModelEventObserver(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 1 requires every event on this flow to be a VECameraEffect.
        activity.viewModel2.viewEvents.collect(EffectCollector(activity, 1)) // Handle ViewModel events
    }
}
