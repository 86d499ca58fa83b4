/*
 * Turns the requested videos into player ranges, sets them on the player, then emits that same
 * list. An empty video list sets and emits no ranges.
 */
package app.playback

import android.content.Context
import usecase.FlowUseCase
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.media.DurationExtractor
import com.fenriro.sdk.ve.domain.VideoRecordRange
import kotlinx.coroutines.flow.FlowCollector

class PlaylistLoader(private val context: Context) : FlowUseCase<VideoPlaybackParams, PlaylistResult>() {

    override suspend fun execute(flowCollector: FlowCollector<PlaylistResult>, params: VideoPlaybackParams) {
        val videos = params.videos.map { video ->
            val videoUri = video.uri
            // The duration is read from the file itself, while speed, picture-in-picture and audio
            // presence are fixed. valueOf throws if sourceType names no VideoSourceType constant.
            // For example, a startMs of 1000 and an endMs of 5000 play that span of the source.
            VideoRecordRange(
                durationMs = DurationExtractor()
                    .extractDurationMilliSec(context, video.uri),
                speed = 1.0f,
                sourceUri = videoUri,
                playFromMs = video.startMs,
                playToMs = video.endMs,
                rotation = Rotation.fromAngle(video.rotation),
                type = VideoSourceType.valueOf(video.sourceType),
                pipApplied = false,
                containsAudio = true
            )
        }
        // The ranges are set before emitting, so collectors see ranges the player already holds.
        params.player.setVideoRanges(videos)
        flowCollector.emit(PlaylistResult(videos))
    }
}
