/*
 * Turns a VideoInfo into a pair of its id and a small rounded thumbnail, running on
 * Dispatchers.Default. loadFrame reads one frame with MediaMetadataRetriever, and the companion's
 * loadScaledBitmap hands that frame to Glide, suspending until the Glide target resumes the
 * coroutine. An exception while reading or scaling emits the id with a null bitmap instead, and
 * the retriever is released once it has been created.
 */
package app.ar

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import usecase.FlowUseCase
import mellevio.ResourceContinuationTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.ixteto.lib.model.VideoInfo
import io.ixteto.th.R
import com.bumptech.glide.request.RequestOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import q9.CoroutineLauncher

class VideoFrameFlow(private val context: Context) : FlowUseCase<VideoInfo, Pair<String, Bitmap?>>(Dispatchers.Default) {

    override suspend fun execute(collector: FlowCollector<Pair<String, Bitmap?>>, value: VideoInfo) {
        loadFrame(collector, value)
    }

    private suspend fun loadFrame(collector: FlowCollector<Pair<String, Bitmap?>>, v: VideoInfo) {
        var retriever: MediaMetadataRetriever? = null
        try {
            // A selected time of 0 counts as unset: with selected 0 and default 500000, the frame
            // is read near 500000 µs.
            val timeUs = if (v.selectedFrameTimeUs != 0L) v.selectedFrameTimeUs else v.defaultFrameTimeUs

            try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(context, v.uri)
                // OPTION_CLOSEST_SYNC returns the sync frame nearest timeUs rather than the exact
                // frame; the result may be null, and loadScaledBitmap passes null through.
                val bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                collector.emit(Pair(v.id, loadScaledBitmap(context, bitmap)))
            } catch (e: Exception) {
                // A failure still emits one value, so collectors get the id paired with null.
                collector.emit(Pair(v.id, null))
            }
        } finally {
            // Runs whether emit succeeded or threw; retriever stays null if the constructor never
            // ran.
            retriever?.release()
        }
    }

    companion object {
        private suspend fun loadScaledBitmap(context: Context, source: Bitmap?): Bitmap? =
            suspendCancellableCoroutine { cont ->
                if (source == null) {
                    // A null frame resumes at once with null and never reaches Glide.
                    cont.resume(null)
                } else {
                    // The output is square, both sides taken from ve_camera_button_size, then
                    // center-cropped and rounded with the dp23 radius.
                    val size = CoroutineLauncher.getDimensionPx(R.dimen.ve_camera_button_size, context)
                    val radius = CoroutineLauncher.getDimensionPx(R.dimen.dp23, context)
                    // cont is handed to ResourceContinuationTarget, so this coroutine stays
                    // suspended until that target resumes it.
                    Glide.with(context).load(source)
                        .apply(RequestOptions().override(size, size))
                        .transform(CenterCrop(), RoundedCorners(radius))
                        .let { request -> request.into(ResourceContinuationTarget(1, cont)) }
                }
            }
    }
}
