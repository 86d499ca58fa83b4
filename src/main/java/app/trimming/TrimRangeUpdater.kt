/*
 * Turns a trim slider's start and end fractions into a time range. It seeks to the start fraction
 * and scales both fractions by the media duration. It then limits the length and sends the range
 * to the view model.
 */
package app.trimming

import app.viewmodel.execute
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import kotlin.math.roundToLong

class TrimRangeUpdater(private val receiver: VEGalleryTrimmingActivity) : (Float, Float) -> Unit {

    override fun invoke(start: Float, end: Float) {
        val activity = receiver
        activity.getViewModel().execute(SeekToProgress(start))
        val startTimeMs = (activity.getViewModel().getMediaDuration() * start).roundToLong()
        var endTimeMs = (activity.getViewModel().getMediaDuration() * end).roundToLong()
        // The range may not exceed the remaining duration and lasts at least one second
        if (endTimeMs - startTimeMs > activity.getViewModel().getRemainDuration()) {
            endTimeMs = startTimeMs + activity.getViewModel().getRemainDuration()
        }
        // The minimum is applied after the cap, so it wins when remaining duration is under 1000.
        // For example, duration 60000 with start 0.5 and end 0.505 gives 30000 and 30300, and end
        // becomes 31000.
        if (endTimeMs - startTimeMs < 1000) {
            endTimeMs = startTimeMs + 1000
        }
        activity.getViewModel().execute(UpdateTrimmer(startTimeMs, endTimeMs))
    }
}
