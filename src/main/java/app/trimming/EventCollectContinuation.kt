/*
 * Suspending lambda that collects the events flow of the activity's view model and hands each
 * event to an ActivityEffectCollector built with kind 1.
 */
package app.trimming

import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import kotlinx.coroutines.CoroutineScope

class EventCollectContinuation(private val activity: VEGalleryTrimmingActivity) : suspend (CoroutineScope) -> Unit {
    /** The form TrimStopContinuation launches it in. */
    constructor(activity: VEGalleryTrimmingActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
         val eventFlow = activity.getViewModel4().events
         val collector = ActivityEffectCollector(activity, 1)
         // Suspends until the events flow completes or the coroutine is cancelled, so the
         // launching scope has to stay alive for events to arrive.
         eventFlow.collect(collector)
    }
}
