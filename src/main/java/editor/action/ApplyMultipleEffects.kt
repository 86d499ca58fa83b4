package editor.action

/**
 * It has the same timelines payload as PreviewMultipleEffect; only the action type differs.
 */
data class ApplyMultipleEffects(
    val timelines: MutableList<EffectTimeline>
) : EditorAction
