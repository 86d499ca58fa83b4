/*
 * Collects the view model's trim list for the activity with collectLatest, so each new emission
 * cancels the handler still busy with the previous one. The suspending call returns only when that
 * flow completes. The coroutine class just runs this collection in the scope it is given.
 */
package app.trimming

import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectTrimList(activity: VEGalleryTrimmingActivity) {
    activity.getViewModel().getTrimList().collectLatest(TrimListCollector(activity, null) as suspend (Any?) -> Unit)
}

/** The collector as TrimStartContinuation launches it. */
class TrimCollectorCoroutine(private val activity: VEGalleryTrimmingActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectTrimList(activity)
}
