/*
 * Suspending task that collects the activity view model's profile flow and hands each value to a
 * ProfileStateCollector. It stays suspended while the flow keeps emitting, and it ignores its
 * scope argument.
 */
package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CameraProfileCollector(
    private val activity: VECameraActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchCameraCollectorsSuspend launches it in (the continuation is unused). */
    constructor(activity: VECameraActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.profileFlow.collect(
            ProfileStateCollector(activity)
        )
    }
}
