/*
 * Collects the activity view model's progressFlow and passes each value to RecordProgressUpdater;
 * invoke suspends until the flow ends or its coroutine is cancelled.
 */
package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RecordProgressCollector(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        viewModel.progressFlow.collect {
            RecordProgressUpdater(it)
        }
    }
}
