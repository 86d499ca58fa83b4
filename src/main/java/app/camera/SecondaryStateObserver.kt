package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the recorded clips' thumbnails and refreshes the preview thumbnail.
 */
class SecondaryStateObserver(val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops an in-progress refresh when newer thumbnails arrive, so only the latest
        // value finishes.
        activity.viewModel2.videoThumbnails.collectLatest(RefreshSuspend(activity, null) as suspend (Any?) -> Unit)
    }
}
