package editor.action

import io.ixteto.data.model.VideoRatio

/**
 * Data class equality compares all five fields, including both mutable lists.
 */
data class UpdateConfig(
    val segments: MutableList<VideoSegment.Segment>,
    val ratio: VideoRatio,
    val typedEffects: MutableList<io.ixteto.ui.ve.editor.typing.model.TypedEffect>,
    val isMuteOriginalMusic: Boolean,
    val hasChangedConfig: Boolean
) : EditorAction
