package events

import app.editor.events.EditorIntent
import app.editor.events.TrimmingStep
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo

/**
 * One entry of the trimming screen's undo/redo history: the clips, ratio and speed as they stood
 * before [step] was applied.
 */
data class EditorAction(
    val id: String,
    val step: TrimmingStep,
    val videos: List<VideoInfo>,
    val ratio: VideoRatio,
    val speed: Float
)

/** Done on the trimming screen: the player takes a screenshot for the editor's cover. */
object FinishEditing : EditorIntent

/** The timeline's frame strips are built again (after a zoom or a change of the clips). */
object RefreshTimeline : EditorIntent

/** Seek to a fraction (0..1) of the whole timeline. */
data class SeekToFractionJobEvent(val value: Float) : EditorIntent

/** Seek to the clip under a position (ms) of the timeline. */
data class SeekToOffsetJobEvent(val value: Int) : EditorIntent

/** A finger went down on the trimming timeline (a drag or a tap may follow). */
object DragStart : EditorIntent

/** The finger was lifted: a handle drag ends and the player seeks to the trimmed edge. */
object DragEnd : EditorIntent

/** The selected clip's start handle moved by [offset] px (negative: the finger moved right). */
data class TrimStartDrag(val offset: Int) : EditorIntent

/** The selected clip's end handle moved by [offset] px (negative: the finger moved right). */
data class TrimEndDrag(val offset: Int) : EditorIntent

/** A tap on the timeline below the selection view: the view model's segment selection. */
typealias TapEvent = app.editor.events.SelectSegment
