/*
 * Collects the camera view model's cameraState flow and passes each emitted value to a
 * SetArEnabledSuspend bound to the activity.
 */
package app.camera

import app.flowutil.FlowCollectors
import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The secondary constructor drops its continuation and keeps only the activity.
 */
class CameraStateCollector2(val activity: VECameraActivity) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchCameraCollectorsSuspend launches it in (the continuation is unused). */
    constructor(activity: VECameraActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollectors.collect(activity.viewModel.cameraState, SetArEnabledSuspend(activity, null) as suspend (Any?) -> Unit)
    }
}
