/*
 * Hands each creatorsState value from viewModel2 to EnabledFilterUpdate for the activity.
 */
package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects updates from the creators state flow.
 */
class ProcessingStateObserver(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an EnabledFilterUpdate call that is still running for an older
        // value when a newer one arrives.
        activity.viewModel2.creatorsState.collectLatest(EnabledFilterUpdate(activity, null) as suspend (Any?) -> Unit)
    }
}
