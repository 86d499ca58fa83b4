/*
 * Suspending task that collects the view model's selected-beauty flow and passes each value to a
 * SetBeautyEnabledSuspend built for the activity. The scope argument is unused, and the call
 * suspends until the flow ends.
 */
package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CameraStateCollector(
    private val activity: VECameraActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchCameraCollectorsSuspend launches it in (the continuation is unused). */
    constructor(activity: VECameraActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.selectedBeauty.collect(
            SetBeautyEnabledSuspend(activity, null) as suspend (Any?) -> Unit
        )
    }
}
