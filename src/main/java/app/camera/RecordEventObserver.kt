package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the main editor events and processes them.
 */
class RecordEventObserver(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 or 1 takes the main editor branch; 2 is used here.
        activity.mainViewModel.recordEvents.collect(EffectCollector(activity, 2)) // Handle main editor events
    }
}
