package app.editor2

import android.util.Size
import app.inbox2.calculateSize as sizeAtWidth
import app.playback.PlayerCallbacks
import app.playback.PlayerPrepareTask
import app.playback.PlayerSetup
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.SegmentThumbnail
import io.ixteto.lib.model.VideoInfo

// The names under which the trimming files read the clip and timeline models.

/** A clip's trimmed length in ms. */
val VideoInfo.duration: Long get() = durationMs

/** Where the trimmed range of a clip starts and ends in its media, in ms. */
val VideoInfo.start: Long get() = startMs
val VideoInfo.end: Long get() = endMs

/** The clip that a timeline strip shows. */
val SegmentThumbnail.videoInfoId: String get() = id

/** The trimming view model prepares its player through the use case's execute. */
fun PlayerPrepareTask.prepare(params: PlayerSetup, callbacks: PlayerCallbacks) = execute(params, callbacks)

/** The player's video size for a ratio (720 px wide). */
fun calculateSize(videoRatio: VideoRatio): Size = videoRatio.sizeAtWidth()

/** The view model's loading state (its busy flag), shown as the dialog's loading dialog. */
val EditorViewModel.loading get() = busyState
