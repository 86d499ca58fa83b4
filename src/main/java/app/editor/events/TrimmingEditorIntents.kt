package app.editor.events

import com.fenriro.sdk.ve.effects.TypedTimedEffect
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.SyncFrame
import io.ixteto.lib.model.VideoInfo

/** The trimming screen's ratio choice (the ratio view's listener). */
data class ChangeRatio(val ratio: VideoRatio) : EditorIntent

/** A sync frame of the timeline was read again; the view model's list takes the new one. */
data class SyncThumbnailFrame(val syncFrame: SyncFrame) : EditorIntent

/**
 * What the trimming screen starts from (the editor's clips, ratio, effects and mute), so that
 * closing it can tell whether anything was edited.
 */
data class TrimmingConfig(
    val videos: List<VideoInfo>,
    val ratio: VideoRatio,
    val typedEffects: List<TypedTimedEffect<*>>,
    val isMuted: Boolean
)

/** A step of the trimming history: the segment actions (AddSegment, ChangeRatio2, ...). */
typealias TrimmingStep = SegmentAction
