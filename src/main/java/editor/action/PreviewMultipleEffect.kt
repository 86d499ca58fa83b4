/*
 * Editor action carrying a list of effect timelines to preview.
 */
package editor.action

import editor.effect.list.TimelineData as EffectTimeline

data class PreviewMultipleEffect(
    val timelines: MutableList<EffectTimeline>
) : EditorAction
