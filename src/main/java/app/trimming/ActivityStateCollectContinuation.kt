/*
 * Suspending lambda that collects the state flow of the activity's view model and passes every
 * value to an ActivityEffectCollector.
 */
package app.trimming

import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import kotlinx.coroutines.CoroutineScope

class ActivityStateCollectContinuation(private val activity: VEGalleryTrimmingActivity) : suspend (CoroutineScope) -> Unit {
    /** The form TrimStopContinuation launches it in. */
    constructor(activity: VEGalleryTrimmingActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val stateFlow = activity.getViewModel4().state
        // Suspends until the flow ends or the coroutine is cancelled; kind 0 sets this collector
        // apart from the events collector, which uses kind 1.
        stateFlow.collect(ActivityEffectCollector(activity, 0))
    }
}
