package app.trimming

import android.app.Activity
import android.content.Intent
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

// The gallery trimming screen's collectors that TrimStartContinuation and TrimStopContinuation launch.

/** The player's position moves the seek bar's playhead (SeekPositionHandler). */
class IndicatorDrawer(private val activity: VEGalleryTrimmingActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = SeekPositionHandler(activity)
        activity.getViewModel().getPositionState().collect { handler(it) }
    }
}

/** The chosen ratio is shown selected. */
class SelectionCollector(private val activity: VEGalleryTrimmingActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.getViewModel().resumedState.collect { it.process(activity) }
}

/**
 * The screen's state (kind 0) and events (kind 1). The trimmed clip (Done) goes back to the gallery picker with its
 * info, type, ratio and length (ActivityResultHandler kind 6 reads them) and the screen closes; other events are
 * shown as the screen shows its errors.
 */
class ActivityEffectCollector(private val activity: VEGalleryTrimmingActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when {
            kind == 0 -> (value as TrimmingScreenState).process(activity)
            value is AddToGlobalMetaVideoFrame -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("VideoInfoResultKey", value.videoInfo)
                        .putExtra("GalleryTypeResultKey", value.galleryType)
                        .putExtra("VideoRatioResultKey", value.videoRatio)
                        .putExtra("VideoTotalDurationKey", value.totalDuration)
                )
                activity.finish()
            }
            else -> activity.observeEvents(flowOf(value))
        }
    }
}
