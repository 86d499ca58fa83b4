/*
 * Turns timeline entries played back to back into visual effects placed on the videos, which are
 * also played back to back. An entry starts at the sum of the earlier entries' durations and ends
 * after its own duration. Both times are then located as a video index plus an offset inside that
 * video, forming the TimeBundles. Entries whose effect VideoEffectsHelper cannot create are
 * dropped, and the rest are emitted once.
 */
package app.editor.timeline

import android.content.Context
import usecase.FlowUseCase
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import kotlinx.coroutines.flow.FlowCollector

class TimedEffectsFlow(private val context: Context) : FlowUseCase<EditorParams, List<VisualTimedEffect>>() {
    override suspend fun execute(
        collector: FlowCollector<List<VisualTimedEffect>>,
        value: EditorParams
    ) {
        collector.emit(value.timeline.mapIndexed { index, timelineData ->
            var startTime = 0L
            value.timeline.take(index).forEach {
                startTime += it.effectDuration
            }
            val endTime = startTime + timelineData.effectDuration

            var startVideoIndex = -1
            var startWindowTime = 0L
            var endVideoIndex = -1
            var endWindowTime = 0L

            // The first video that ends at or after a time wins. A time exactly on a boundary
            // therefore belongs to the earlier video, with an offset equal to that video's full
            // length.
            value.videos.forEachIndexed { videoIndex, _videoInfo ->
                var videoStartTime = 0L
                value.videos.take(videoIndex).forEach {
                    videoStartTime += it.durationMs
                }
                val videoEndTime = videoStartTime + _videoInfo.durationMs

                // The -1 value means not found yet, so later videos never overwrite the first
                // match.
                if (startVideoIndex == -1) {
                    if (videoEndTime >= startTime) {
                        startVideoIndex = videoIndex
                        startWindowTime = startTime - videoStartTime
                    }
                }

                if (endVideoIndex == -1) {
                    if (videoEndTime >= endTime) {
                        endVideoIndex = videoIndex
                        endWindowTime = endTime - videoStartTime
                    }
                }
            }
            // A time past the total video length leaves the index at -1, and the whole mapping
            // then fails with a Throwable instead of skipping the entry.
            if (startVideoIndex == -1) {
                throw Throwable("startWindowIndex is invalid!")
            }
            if (endVideoIndex == -1) {
                throw Throwable("endWindowIndex is invalid!")
            }
            // The end offset is 0 only when the entry ends at time 0, for example a first entry
            // with zero duration, so this case is rejected too.
            if (endWindowTime == 0L) {
                throw Throwable("endWindowTime is invalid!")
            }

            VideoEffectsHelper.createFxEffect(
                context = context,
                resourceIdentifier = timelineData.effectName
            )?.let {
                // All times are narrowed with toInt before they go into the effect.
                VisualTimedEffect(
                    it,
                    TimeBundle(startVideoIndex, startWindowTime.toInt()),
                    startTime.toInt(),
                    TimeBundle(endVideoIndex, endWindowTime.toInt()),
                    endTime.toInt()
                )
            }
        }.filterNotNull())
    }
}
